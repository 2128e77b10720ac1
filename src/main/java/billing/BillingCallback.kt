/*
 * Receives product-details query results from the billing library and stores each returned
 * ProductDetails in BillingManager.productDetails, keyed by product id. On any non-OK response it
 * shows a short error toast instead. The companion exposes two shared instances.
 */
package billing

import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import app.env.AppContextHolder
import events.Event
import events.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.billing.BillingManager

class BillingCallback(id: Int) : Events.Listener, ProductDetailsResponseListener {
    override fun onEvent(event: Event) {
        // the value is read but not used
        BillingStatus.code
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (details in productDetailsList) {
                // An entry with the same product id is replaced, and ids absent from this list
                // keep their earlier details.
                BillingManager.productDetails[details.productId] = details
            }
        } else {
            val context: Context = AppContextHolder.getContext()
            // Toast must be shown from the main thread, so the call is posted there rather than
            // run on the listener's calling thread.
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(context, "payment service error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmField
        val defaultInstance = BillingCallback(0)

        @JvmField
        val alternateInstance = BillingCallback(1)
    }
}
