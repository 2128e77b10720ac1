package app.billing

import app.env.AppPreferences
import b2.d_2
import b2.i_2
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
        assertEquals(listOf<Any>(-4), recorder.heard)
        assertTrue(dialog.isShowing)
        assertFalse(AppPreferences.getBoolean("is_vip", false))
        driver.tap("@iv_close")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPurchaseHandedToTheStoreMakesTheUserPremium() {
        val purchase = Purchase(listOf("vip_forever"), "token-1", Purchase.PurchaseState.PURCHASED)
        (BillingManager.billingClient as d_2).completePurchase(ProductType.INAPP, purchase)
        assertTrue(AppPreferences.getBoolean("is_vip", false))
        assertFalse(AdmobManager.showOnStart)
        // As after a reinstall: the store holds the purchase, the device knows nothing of it.
        AppPreferences.putBoolean("is_vip", false)
        AdmobManager.showOnStart = true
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
        BillingManager.onPurchasesUpdated(i_2(BillingResponseCode.OK, ""), mutableListOf(pending))
        BillingManager.onPurchasesUpdated(i_2(BillingResponseCode.OK, ""), mutableListOf(pending, bought))
        BillingManager.onPurchasesUpdated(i_2(BillingResponseCode.USER_CANCELED, ""), null)
        BillingManager.onPurchasesUpdated(i_2(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null)
        BillingManager.onPurchasesUpdated(i_2(BillingResponseCode.BILLING_UNAVAILABLE, ""), null)
        assertEquals(listOf(-1, listOf(GoogleItem("vip_year", "b")), -1, -3, -1), recorder.heard)
    }

    @Test
    fun withoutTheStoreNothingIsBoughtOrLoaded() {
        startApp()
        assertTrue(BillingManager.productDetails.isEmpty())
        assertFalse(runBlocking { BillingManager.recheckPayment() })
        assertNull(AppPreferences.sharedPreferences.all["is_vip"])
    }
}
