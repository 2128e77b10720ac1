/*
 * Continuation for the suspending BillingManager.recheckPayment. On resume it stores the result
 * and calls recheckPayment again with itself, so the method goes on from the step recorded in
 * label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valderio.payment.BillingManager", f = "BillingManager.kt", l = {209}, m = "recheckPayment")
public final class RecheckPaymentContinuation extends ContinuationImpl {
    public Object billingManager;
    public Object result;
    public int label;
    public final BillingManager manager;

    public RecheckPaymentContinuation(BillingManager $receiver, Continuation<? super RecheckPaymentContinuation> $completion) {
        super((Continuation) $completion);
        this.manager = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this call as a resumption of the existing continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.recheckPayment(this);
    }
}
