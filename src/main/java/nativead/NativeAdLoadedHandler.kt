package nativead

import app.ads.AdListener
import j6.b_2

/**
 * Adds each loaded native ad to the caller's list, then tells the caller's listeners.
 */
class NativeAdLoadedHandler(
    private val nativeAdList: MutableList<b_2>,
    private val adListenerList: MutableList<AdListener>?
) : b_2.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: b_2) {
        nativeAdList.add(ad)
        adListenerList?.forEach { it.onAdsUpdated() }
    }
}
