package app.billing;

import coroutines.d_2;

import qb.c_2;
import qb.e_2;

@e_2(c = "com.valderio.payment.BillingManager", f = "BillingManager.kt", l = {276}, m = "consumePurchase")
public final class ConsumePurchaseContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public ConsumePurchaseContinuation(BillingManager billingManager, d_2<? super ConsumePurchaseContinuation> $completion) {
        super((d_2) $completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object l(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so consumePurchase continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.consumePurchase(this.billingManager, null, this);
    }
}
