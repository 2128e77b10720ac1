/*
 * Connects to Google Play Billing, loads details for three subscriptions and one lifetime in-app
 * product, and keeps a VIP flag in preferences. init must run before anything else: it builds the
 * client with this object as the purchase listener, registers one listener and starts the
 * connection. A successful setup queries product details and rechecks payment; a disconnect
 * retries after five seconds. Purchase updates reach every registered listener as GoogleItem
 * values or negative error codes, and one purchase token is acknowledged in the background.
 */
package app.billing

import android.content.Context

import billing.BillingCallback

import app.env.AppPreferences

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync

import com.google.common.collect.ImmutableList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager : PurchasesUpdatedListener {
  /**
   * Set only by init; touching it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var billingClient: BillingClient

  @JvmField val productDetails = hashMapOf<String, ProductDetails>()

  /**
   * Every callback walks this list, and init appends without checking, so calling init twice
   * delivers each event twice to the same listener.
   */
  @JvmField val listeners = mutableListOf<PurchaseListener>()

  /**
   * Built once when the object is first used and reused on every reconnect.
   */
  private val subsProducts =
      QueryProductDetailsParams.newBuilder()
          .setProductList(
              ImmutableList.of(
                  QueryProductDetailsParams.Product.newBuilder()
                      .setProductId("vip_month")
                      .setProductType(BillingClient.ProductType.SUBS)
                      .build(),
                  QueryProductDetailsParams.Product.newBuilder()
                      .setProductId("vip_weekly")
                      .setProductType(BillingClient.ProductType.SUBS)
                      .build(),
                  QueryProductDetailsParams.Product.newBuilder()
                      .setProductId("vip_year")
                      .setProductType(BillingClient.ProductType.SUBS)
                      .build(),
              ))
          .build()

  private val inAppProducts =
      QueryProductDetailsParams.newBuilder()
          .setProductList(
              ImmutableList.of(
                  QueryProductDetailsParams.Product.newBuilder()
                      .setProductId("vip_forever")
                      .setProductType(BillingClient.ProductType.INAPP)
                      .build(),
              ))
          .build()

  fun init(context: Context, listener: PurchaseListener) {
    billingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
    listeners.add(listener)
    startConnect()
  }

  // Queries subscriptions first and falls back to one-time purchases; the result is cached in preferences
  suspend fun recheckPayment(): Boolean = withContext(Dispatchers.IO) {
    // A false SUBS result, whether no active purchase or a failed query, triggers the INAPP check.
    // For example, SUBS succeeds with nothing purchased and writes false, then an owned
    // vip_forever writes true.
    if (!checkVipStatus(BillingClient.ProductType.SUBS)) {
      checkVipStatus(BillingClient.ProductType.INAPP)
    }
    // Reads the stored flag rather than a returned value, so when both queries fail the last
    // cached status is kept.
    AppPreferences.getBoolean("is_vip", false)
  }

  private suspend fun acknowledgePurchase(token: String?): Boolean {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
    val billingResult = billingClient.acknowledgePurchase(params)
    // Only OK counts as success; every other response code yields false.
    return billingResult.responseCode == BillingClient.BillingResponseCode.OK
  }

  override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
      // Pending purchases are withheld; if every purchase is pending, each listener gets -1
      // instead of an empty update.
      val acknowledgedPurchases = list.filterNot {
        it.purchaseState == Purchase.PurchaseState.PENDING
      }
      // A purchase with no product ids is dropped, and only its first product id is passed on.
      listeners.forEach { listener ->
        if (acknowledgedPurchases.isEmpty()) listener.onBillingError(-1) else
          listener.onPurchasesUpdated(
              acknowledgedPurchases
                  .filter { it.products.isNotEmpty() }
                  .map { GoogleItem(it.products[0], it.purchaseToken) })
      }
      // Taken from the full list, pending entries included, and an empty list returns here without
      // acknowledging.
      val purchase = list.lastOrNull()
          ?: return
      purchase.purchaseToken?.let {
        GlobalScope.launch(Dispatchers.IO) {
          acknowledgePurchase(it)
        }
      }
      return
    }
    // Also reached when the code is OK but the list is null, which maps to -1 like a cancellation;
    // only ITEM_ALREADY_OWNED gets -3.
    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.USER_CANCELED -> notifyError(-1)
      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> notifyError(-3)
      else -> notifyError(-1)
    }
  }

  fun showDialog(context: Context?) {
    context?.let { VipDialog(context).show() }
  }

  private class BillingSetupListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
      if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        // Subscriptions and in-app products are sent to two different callback instances.
        billingClient.queryProductDetailsAsync(subsProducts, BillingCallback.defaultInstance)
        billingClient.queryProductDetailsAsync(inAppProducts, BillingCallback.alternateInstance)
        GlobalScope.launch {
          recheckPayment()
        }
      }
    }

    override fun onBillingServiceDisconnected() {
      GlobalScope.launch(Dispatchers.Main) {
        // Each retry waits five seconds and then starts a new connection with a new setup
        // listener.
        delay(5000)
        startConnect()
      }
    }
  }

  fun notifyError(code: Int) {
    for (listener in listeners) {
      listener.onBillingError(code)
    }
  }

  fun startConnect() {
    billingClient.startConnection(BillingSetupListener())
  }

  private suspend fun checkVipStatus(type: String): Boolean {
    val purchasesResult = billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(type).build())
    if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
      // A single purchase in PURCHASED state is enough; the flag is written only when the query
      // itself succeeds.
      val isVip = purchasesResult.purchasesList.any {
        it.purchaseState == Purchase.PurchaseState.PURCHASED
      }
      AppPreferences.putBoolean("is_vip", isVip)
      return isVip
    }
    return false
  }
}
