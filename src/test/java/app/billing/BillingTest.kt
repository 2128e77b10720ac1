/*
 * Tests the purchase path through BillingManager: the VIP dialog, purchases completed by the
 * billing client, purchase updates turned into listener events, and a run with no store. Events
 * are captured by a Recorder added to BillingManager's shared listener list. Premium state is read
 * back from the is_vip preference.
 */
package app.billing

import app.env.AppPreferences
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.valderio.admob.AdmobManager
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingTest : AppTest() {

    /** What the billing listeners hear. */
    private class Recorder : PurchaseListener {
        val heard = mutableListOf<Any>()
        override fun onPurchasesUpdated(items: List<GoogleItem>) { heard.add(items) }
        override fun onBillingError(errorCode: Int) { heard.add(errorCode) }
    }

    /**
     * The recorder joins a process-wide list, so it hears only events raised after this call.
     */
    private fun recorder() = Recorder().also { BillingManager.listeners.add(it) }

    @Test
    fun removeAdsShowsThePlansAndABuyWithoutPricesLeavesTheDialogOpen() {
        val driver = startApp()
        val recorder = recorder()
        driver.menu("menu_item_vip")
        val dialog = driver.dialog()!!
        assertTrue(dialog is VipDialog)
        assertEquals(listOf("Remove ads (Monthly)", "Remove ads (Yearly) [checked]", "Remove ads (Permanently)", "Buy"), driver.texts(dialog.window!!.decorView))
        driver.tap("Buy")
        // With no product details loaded, Buy only reports -4 to listeners, and the dialog stays
        // open.
        assertEquals(listOf<Any>(-4), recorder.heard)
        assertTrue(dialog.isShowing)
        assertFalse(AppPreferences.getBoolean("is_vip", false))
        driver.tap("@iv_close")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPurchaseHandedToTheStoreMakesTheUserPremium() {
        // Completing a purchased one-time product through the client sets is_vip and turns off the
        // app-open ad flag.
        val purchase = Purchase(listOf("vip_forever"), "token-1", Purchase.PurchaseState.PURCHASED)
        (BillingManager.billingClient as BillingClientImpl).completePurchase(ProductType.INAPP, purchase)
        assertTrue(AppPreferences.getBoolean("is_vip", false))
        assertFalse(AdmobManager.showOnStart)
        // As after a reinstall: the store holds the purchase, the device knows nothing of it.
        AppPreferences.putBoolean("is_vip", false)
        AdmobManager.showOnStart = true
        // Starting the app rechecks the store, so is_vip comes back true and the saved page at
        // index 2 shows no ad dialog.
        val driver = startApp()
        assertTrue(AppPreferences.getBoolean("is_vip", false))
        driver.page(2)
        assertNull(driver.dialog())
    }

    @Test
    fun purchaseUpdatesLeavePendingPurchasesOutAndMapErrorCodes() {
        startApp()
        val recorder = recorder()
        val pending = Purchase(listOf("vip_month"), "p", Purchase.PurchaseState.PENDING)
        val bought = Purchase(listOf("vip_year"), "b", Purchase.PurchaseState.PURCHASED)
        BillingManager.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(pending))
        BillingManager.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(pending, bought))
        BillingManager.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, ""), null)
        BillingManager.onPurchasesUpdated(BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null)
        BillingManager.onPurchasesUpdated(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, ""), null)
        // Traced in order: an update holding only a pending purchase gives -1, and the mixed
        // update passes on only the purchased item. Cancel gives -1, already owned gives -3, and
        // unavailable gives -1.
        assertEquals(listOf(-1, listOf(GoogleItem("vip_year", "b")), -1, -3, -1), recorder.heard)
    }

    @Test
    fun withoutTheStoreNothingIsBoughtOrLoaded() {
        startApp()
        assertTrue(BillingManager.productDetails.isEmpty())
        assertFalse(runBlocking { BillingManager.recheckPayment() })
        // With no store, the is_vip key is never written at all, rather than written as false.
        assertNull(AppPreferences.sharedPreferences.all["is_vip"])
    }
}
