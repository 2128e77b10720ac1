/*
 * Keeps a single static FirebaseAnalytics reference, null until setAnalytics stores one.
 */
package app.util;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

  public static FirebaseAnalytics analytics;

  public static void setAnalytics(FirebaseAnalytics analytics) {
    AnalyticsHolder.analytics = analytics;
  }
}
