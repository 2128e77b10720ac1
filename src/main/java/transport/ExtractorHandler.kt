/*
 * One class that serves several callbacks. It answers a database query with the transport contexts
 * that have events and returns an i_2 array chosen by kind. It also stores billing product details
 * in BillingManager. The companion holds two shared instances, of kinds 2 and 3.
 */
package transport

import a4.i_2
import a4.l_2
import a4.m_2
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import app.billing.BillingManager
import app.env.AppContextHolder
import app.util.showToast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import l4.a_2
import transport.j_2
import transport.p_2

class ExtractorHandler(kind:Int):p_2.b_2<SQLiteDatabase, List<*>>,m_2,ProductDetailsResponseListener {
    val kindg = kind
    override fun apply(db: SQLiteDatabase): List<*> {
        // The join gives one row per event, so distinct keeps each context once.
        val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
        return p_2.G(db.rawQuery(query, arrayOf()), j_2.r)
    }

    override fun c(): Array<i_2> {
        // Kind 1 uses l_2.b(). Every other kind, including the companion's 2 and 3, gets a single
        // a_2.
        return when (kindg) {
            1->return createDefaultExtractors()
            else -> return arrayOf(a_2())
        }
    }

    private fun createDefaultExtractors(): Array<i_2> {
        return l_2.b()
    }



    override fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<i_2> {
        // Passes this handler itself, with the uri and headers, to l_2.a.
        return l_2.a(this,uri, responseHeaders)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {

        billingResult.toString()
        billingResult.toString()
        // On OK, each product replaces any earlier entry under its productId. Any other code
        // leaves the map untouched and only shows a toast.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for(item in productDetailsList){
                item.toString()
                val productId =item.productId
                BillingManager.productDetails[productId]=item
            }
            BillingManager.productDetails.toString()
        }else {
            showToast(AppContextHolder.appContext, "payment service error")
        }
    }

    companion object {
        val KIND_TWO=ExtractorHandler(2)
        val KIND_THREE=ExtractorHandler(3)
    }
}
