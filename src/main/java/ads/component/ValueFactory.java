package ads.component;

/**
 * Like {@link ProviderFactory}, but for simple factories that don't require injected dependencies.
 */
public final class ValueFactory implements Factory {

  public final int type;

  public ValueFactory(int type) {
    this.type = type;
  }

  @Override
  public final Object get() {
    // Every type except 2 returns a new object per call; type 2 always returns the same constant.
    switch (this.type) {
    case 0:
      return new AdDefaults();
    case 1:
      return new support.IntValue(3);
    case 2:
      return com.google.android.gms.internal.ads.l_2.INTERSTITIAL;
    default:
      return new AdSettings();
    }
  }
}
