/*
 * Continuation for the suspending BillingManager.consumePurchase. It stores the resumed result and
 * re-enters consumePurchase with itself, so the call goes on from its saved label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valderio.payment.BillingManager", f = "BillingManager.kt", l = {276}, m = "consumePurchase")
public final class ConsumePurchaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public ConsumePurchaseContinuation(BillingManager billingManager, Continuation<? super ConsumePurchaseContinuation> $completion) {
        super((Continuation) $completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so consumePurchase reuses this object's state instead
        // of building a new continuation. The middle argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.consumePurchase(this.billingManager, null, this);
    }
}
