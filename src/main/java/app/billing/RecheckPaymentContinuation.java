package app.billing;

import coroutines.d_2;

import qb.c_2;
import qb.e_2;

@e_2(c = "com.valderio.payment.BillingManager", f = "BillingManager.kt", l = {209}, m = "recheckPayment")
public final class RecheckPaymentContinuation extends c_2 {
    public Object billingManager;
    public Object result;
    public int label;
    public final BillingManager manager;

    public RecheckPaymentContinuation(BillingManager $receiver, d_2<? super RecheckPaymentContinuation> $completion) {
        super((d_2) $completion);
        this.manager = $receiver;
    }

    @Override
    public final Object l(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so recheckPayment continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.recheckPayment(this.manager, null, this);
    }
}
