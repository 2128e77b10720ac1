package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import p8.ReviewInfo;
import p8.ReviewManager;

import r8.Task;

import wb.Intrinsics;
import wb.Reflection;
import wb.j_2;

import ac.KProperty;

import preferences.PrefsDelegate;
import preferences.SharedPrefsDelegate;

public final class ReviewPrompter {

  public static final ReviewPrompter instance = new ReviewPrompter();
  /**
   * The key read by getLastConnectTime. 0L is returned when the key was never written.
   */
  public static final SharedPrefsDelegate lastLaunchPref = new SharedPrefsDelegate(null, "last_launcher_time", 0L, 1);
  public static final KProperty[] delegates;

  static {
    j_2 lastConnectTimeProperty = new j_2(ReviewPrompter.class, "lastConnectTime", "getLastConnectTime()J", 0);
    Objects.requireNonNull(Reflection.factory);
    // getLastConnectTime reads index 0, so this order must stay fixed.
    delegates = new KProperty[]{lastConnectTimeProperty};
  }

  // Reads the stored launch time through the preference delegate
  public final long getLastConnectTime() {
    PrefsDelegate delegate = ReviewPrompter.lastLaunchPref;
    KProperty property = ReviewPrompter.delegates[0];
    Objects.requireNonNull(delegate);
    Intrinsics.checkNotNullParameter(property, "property");
    SharedPreferences prefs = (SharedPreferences) delegate.preferences.getValue();
    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
    String label = delegate.label;
    // The delegate stores its default boxed; here it is unboxed to long (0).
    long defaultValue = ((Number) delegate.defaultValue).longValue();
    return prefs.getLong(label, defaultValue);
  }

  public final boolean isReviewDue() {
    // Due after at least 86,400,000 ms (24 × 60 × 60 × 1000, one day) since the stored time. With
    // the default 0 it is due at once.
    return System.currentTimeMillis() - getLastConnectTime() >= 86400000L;
  }

  public static void launchReviewFlow(Context context, ReviewManager reviewManager, final Task task) {
    Intrinsics.checkNotNullParameter(context, "$context");
    Intrinsics.checkNotNullParameter(reviewManager, "$it");
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      Object object = task.getResult();
      Intrinsics.checkNotNullExpressionValue(object, "task.result");
      ReviewInfo reviewInfo = (ReviewInfo) object;
      // The review flow needs an Activity. For any other Context the ReviewInfo is dropped and
      // nothing launches.
      if (context instanceof Activity) {
        Task task2 = reviewManager.launchReviewFlow((Activity) context, reviewInfo);
        Intrinsics.checkNotNullExpressionValue(task2, "it.launchReviewFlow(context, reviewInfo)");
        task2.addOnCompleteListener(ReviewPrompter::onReviewFlowComplete);
      }
    } else {
      task.getException();
    }
  }

  public static void onReviewFlowComplete(Task result) {
    Intrinsics.checkNotNullParameter(result, "result");
    String.valueOf(result.isSuccessful());
  }
}
