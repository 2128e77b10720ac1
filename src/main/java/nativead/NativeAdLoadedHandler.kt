package nativead

import app.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Adds each loaded native ad to the caller's list, then tells the caller's listeners.
 */
class NativeAdLoadedHandler(
    private val nativeAdList: MutableList<NativeAd>,
    private val adListenerList: MutableList<AdListener>?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        nativeAdList.add(ad)
        adListenerList?.forEach { it.onAdsUpdated() }
    }
}
