/*
 * Tests AdmobManager in a started app: which ad units are loaded, when the app-open ad shows, how
 * a failed interstitial load and listener removal change its state, and the saved page's ad
 * dialog. Loads finish asynchronously, so most tests first wait in loadAds.
 */
package com.valderio.admob

import ads.loader.InterstitialLoadCallback
import android.os.Looper
import app.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.home.MainActivity

class AdsTest : AppTest() {

    /** Lets the ad stand-in answer the loads that the app's start asked for. */
    private fun loadAds() = repeat(250) {
        // Each of up to 250 rounds runs the main looper and then sleeps 20 ms, so the wait is
        // about five seconds at most. It returns early once all three native lists and both
        // full-screen ads are held.
        shadowOf(Looper.getMainLooper()).idle()
        with(AdmobManager) {
            if (whatsappNativeAds.isNotEmpty() && businessNativeAds.isNotEmpty() && savedNativeAds.isNotEmpty() && interstitialAd != null && appOpenAd != null) return
        }
        Thread.sleep(20)
    }

    @Test
    fun theStartLoadsThreeNativeListsAnInterstitialAndAnAppOpenAd() {
        loadAds()
        assertEquals(listOf(app.getString(R.string.ad_native_whatsapp_home)), AdmobManager.whatsappNativeAds.map { it.adUnitId })
        assertEquals(listOf(app.getString(R.string.ad_native_wa_business_home)), AdmobManager.businessNativeAds.map { it.adUnitId })
        assertEquals(listOf(app.getString(R.string.ad_native_saved)), AdmobManager.savedNativeAds.map { it.adUnitId })
        assertEquals(app.getString(R.string.ad_insert_display), AdmobManager.interstitialAd!!.adUnitId)
        assertEquals(app.getString(R.string.ad_open), AdmobManager.appOpenAd!!.adUnitId)
    }

    @Test
    fun theAppOpenAdShowsOnForegroundExceptWhereTheFilterSaysOrForPremium() {
        loadAds()
        val appOpenAd = AdmobManager.appOpenAd!!
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AdmobManager.onStart()
        assertEquals(1, appOpenAd.shownCount)
        // With DisplayActivity newest, the filter blocks the show. Clearing the filter lets the
        // next foreground show the ad a second time.
        Robolectric.buildActivity(DisplayActivity::class.java).setup()
        AdmobManager.onStart()
        assertEquals(1, appOpenAd.shownCount)
        AdmobManager.activityFilter = null
        AdmobManager.onStart()
        assertEquals(2, appOpenAd.shownCount)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // With showOnStart false, as for a premium user, nothing shows even over MainActivity.
        AdmobManager.showOnStart = false
        AdmobManager.onStart()
        assertEquals(2, appOpenAd.shownCount)
    }

    @Test
    fun aFailedInterstitialLoadDropsTheHeldOne() {
        loadAds()
        // A failed load reported to the callback clears the interstitial held from loadAds.
        InterstitialLoadCallback().onAdFailedToLoad(LoadAdError(3, "No fill"))
        assertNull(AdmobManager.interstitialAd)
    }

    @Test
    fun removeListenerTakesTheListenerOutOfBothLists() {
        val listener = object : AdListener() {
            override fun onAdsUpdated() {}
        }
        AdmobManager.whatsappAdListeners.add(listener)
        // The listener is added once directly and once through addListener, and one removeListener
        // call must clear both.
        AdmobManager.addListener(listener)
        AdmobManager.removeListener(listener)
        assertFalse(AdmobManager.whatsappAdListeners.contains(listener))
        assertFalse(AdmobManager.businessAdListeners.contains(listener))
    }

    @Test
    fun theSavedPageShowsItsAdDialogOnlyWhileAdsAreOn() {
        val driver = startApp()
        driver.page(2)
        assertEquals(listOf("Ad"), driver.texts(driver.dialog()!!.window!!.decorView))
        driver.tap("@iv_close")
        // With both flags cleared, leaving the saved page and returning opens no dialog.
        AdmobManager.savedAdBound = false
        AdmobManager.showOnStart = false
        driver.page(0)
        driver.page(2)
        assertNull(driver.dialog())
    }
}
