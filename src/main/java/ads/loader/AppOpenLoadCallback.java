package ads.loader;

import com.valderio.admob.AdmobManager;

import w5.i_2;

public final class AppOpenLoadCallback extends y5.a_2.a_3
{
    /**
     * A failed load leaves AdmobManager.appOpenAd as it was, unlike the interstitial callback.
     */
    @Override
    public void a(final i_2 error) {
        error.toString();
    }
    
    @Override
    public void b(final Object o) {
        final y5.a_2 appOpenAd = (y5.a_2)o;
        final AdmobManager instance = AdmobManager.INSTANCE;
        AdmobManager.appOpenAd = appOpenAd;
    }
}
