/*
 * Banner ad component that exposes its host view, web view and size data to the shared
 * BaseAdComponent logic. Size reporting first uses the last size pushed through applyAdSize.
 * Failing that, it uses the live view dimensions when the configuration asks for them and lists no
 * first-party ad type, and otherwise the first configured size. A pair of global flags together
 * with a per-configuration switch can force the reported height to zero. Impressions and native-ad
 * lookups go to the injected listener and ad source, and view teardown is queued on the injected
 * executor.
 */
package ads.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BannerAdView extends BaseAdComponent
{
  public final AdSize adSize;
  public final View adView;
  public final AdWebView webView;
  public final AdSource adSource;
  public final EventTracker tracker;
  public final ImpressionListener impressionRecorder;
  public final LazyValue<BannerRenderer> renderers;
  public final Context context;
  public final Executor executor;
  /**
   * Null until applyAdSize gets past its null checks; once set, getAdSize derives its answer from
   * it and ignores the configuration.
   */
  public AdSizeSpec lastAdSize;
  
  public BannerAdView(AdComponentContext componentContext, Context context, AdSize adSize, View adView, AdWebView webView, AdSource adSource, EventTracker tracker, ImpressionListener impressionRecorder, LazyValue<BannerRenderer> renderers, Executor executor)
  {
    super(componentContext);
    this.context = context;
    this.adView = adView;
    this.webView = webView;
    this.adSize = adSize;
    this.adSource = adSource;
    this.tracker = tracker;
    this.impressionRecorder = impressionRecorder;
    this.renderers = renderers;
    this.executor = executor;
  }
  
  @Override
  public final void destroy()
  {
    // Queues the view teardown on the executor rather than running it inline, then runs the base
    // cleanup.
    this.executor.execute(new tasks.ViewDestroyTask(this));
    super.destroy();
  }
  
  @Override
  public final View getAdView()
  {
    return this.adView;
  }
  
  @Override
  public final AdSize getAdSize()
  {
    AdSizeSpec spec = this.lastAdSize;
    if (spec != null)
    {
      return AdSizes.fromSpec(spec);
    }
    AdConfiguration configuration = this.configuration;
    if (configuration.useViewSize)
    {
      // Without a "FirstParty" ad type the size comes from the view.
      Iterator<String> iterator = configuration.adTypes.iterator();
      String adType;
      // Example: useViewSize true with adTypes ["Banner", null] walks past both entries without
      // finding "FirstParty" and returns the view's current width and height, while adTypes
      // ["FirstPartyBanner"] leaves the loop and falls through to the first configured size.
      do
      {
        // An exhausted iterator means no entry matched; an empty adTypes list reaches this on the
        // first pass.
        if (!iterator.hasNext()) {
          return new AdSize(this.adView.getWidth(), this.adView.getHeight(), false);
        }
        adType = iterator.next();
      } while (adType == null || !adType.contains("FirstParty"));
    }
    return this.configuration.adSizes.get(0);
  }
  
  @Override
  public final int getAdHeight()
  {
    ConfigFlag<Boolean> suppressFlag = ConfigFlags.SUPPRESS_HEIGHT;
    ConfigRegistry registry = ConfigRegistry.instance;
    // Returns 0 only when the global SUPPRESS_HEIGHT flag and the configuration's suppressHeight
    // are both true and SUPPRESS_HEIGHT_EXEMPT is false; every other combination reports the
    // loaded ad's height.
    if (registry.flags.read(suppressFlag).booleanValue() && this.configuration.suppressHeight)
    {
      ConfigFlag<Boolean> exemptFlag = ConfigFlags.SUPPRESS_HEIGHT_EXEMPT;
      if (!registry.flags.read(exemptFlag).booleanValue()) {
        return 0;
      }
    }
    // Needs loadedAd to be set and its responseInfo to be an AdResponseInfo, otherwise this
    // throws.
    return ((AdResponseInfo)this.loadedAd.response.responseInfo).adHeight;
  }
  
  @Override
  public final NativeAdInfo getNativeAd()
  {
    try
    {
      // An AdSourceException is swallowed and turned into null, so callers must handle a missing
      // native ad.
      return this.adSource.loadNativeAd();
    }
    catch (AdSourceException exception)
    {
      return null;
    }
  }
  
  @Override
  public final AdSize getFixedSize()
  {
    return this.adSize;
  }
  
  @Override
  public final void recordImpression()
  {
    this.impressionRecorder.onImpression();
  }
  
  @Override
  public final void applyAdSize(ViewGroup group, AdSizeSpec spec)
  {
    // A null group or a null web view makes this a no-op, and lastAdSize keeps its previous value.
    if (group == null) {
      return;
    }
    AdWebView webView = this.webView;
    if (webView == null) {
      return;
    }
    webView.updateSize(AdSizeConverter.convert(spec));
    group.setMinimumHeight(spec.height);
    group.setMinimumWidth(spec.width);
    // Recorded last, so getAdSize only reports a size that was actually applied to the web view
    // and the container.
    this.lastAdSize = spec;
  }
}
