/*
 * Rechecks payment through BillingManager and posts the result to premium.
 */
package app.media.saved

import app.billing.BillingManager

suspend fun MediaViewModel.recheckPayment() {
    val premium = BillingManager.recheckPayment()
    this.premium.postValue(premium)
}
