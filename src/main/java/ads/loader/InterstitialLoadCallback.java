package ads.loader;

import com.valderio.admob.AdmobManager;

import w5.i_2;

public final class InterstitialLoadCallback extends f6.b_2
{
    @Override
    public void a(final i_2 error) {
        final AdmobManager instance = AdmobManager.INSTANCE;
        // A failed load drops any interstitial held earlier, so stale ads are not kept.
        AdmobManager.adCallback = null;
    }
    
    @Override
    public void b(final Object o) {
        // A result of any other type throws ClassCastException.
        final f6.a_2 interstitialAd = (f6.a_2)o;
        final AdmobManager instance = AdmobManager.INSTANCE;
        AdmobManager.adCallback = interstitialAd;
    }
}
