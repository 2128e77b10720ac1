/*
 * Decides when to ask for an in-app review from the time of the first recorded connection, which
 * is saved in SharedPreferences through a property delegate. recordConnection writes the current
 * time only once, and isReviewDue reports true after a full day has passed since then.
 * launchReviewFlow handles the completed review-info request and starts the review flow when the
 * context is an Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import preferences.PrefsDelegate;
import preferences.SharedPrefsDelegate;

public final class ReviewPrompter {

  public static final ReviewPrompter instance = new ReviewPrompter();
  /**
   * Stores the time under the key last_launcher_time, with 0 as the default that means no
   * connection has been recorded.
   */
  public static final SharedPrefsDelegate lastLaunchPref = new SharedPrefsDelegate(null, "last_launcher_time", 0L, 1);
  public static final KProperty[] delegates;

  static {
    // Builds the KProperty that the getter and setter pass to the delegate, and stores it at index
    // 0 of delegates.
    PropertyReference1Impl lastConnectTimeProperty = new PropertyReference1Impl(ReviewPrompter.class, "lastConnectTime", "getLastConnectTime()J", 0);
    Objects.requireNonNull(Reflection.property1(lastConnectTimeProperty));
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
    // When nothing is stored under the label, the delegate's default is returned, so a fresh
    // install reads 0.
    long defaultValue = ((Number) delegate.defaultValue).longValue();
    return prefs.getLong(label, defaultValue);
  }

  public final void setLastConnectTime(long time) {
    lastLaunchPref.setValue(this, delegates[0], time);
  }

  // Stores the first connection time; later connections keep it.
  public final void recordConnection() {
    // Only a stored 0 counts as unset, so the first connection time is kept for good.
    if (getLastConnectTime() == 0L) {
      setLastConnectTime(System.currentTimeMillis());
    }
  }

  public final boolean isReviewDue() {
    // 86400000 ms is 24 hours. A connection at time T makes this true from T + 86400000 onward.
    // With nothing recorded the stored time is 0, so the difference is the current epoch time and
    // this is true.
    return System.currentTimeMillis() - getLastConnectTime() >= 86400000L;
  }

  /**
   * The task is the review-info request. Its ReviewInfo starts the flow only when the context is
   * an Activity, and any other context does nothing.
   */
  public static void launchReviewFlow(Context context, ReviewManager reviewManager, final Task task) {
    Intrinsics.checkNotNullParameter(context, "$context");
    Intrinsics.checkNotNullParameter(reviewManager, "$it");
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      Object object = task.getResult();
      Intrinsics.checkNotNullExpressionValue(object, "task.result");
      ReviewInfo reviewInfo = (ReviewInfo) object;
      if (context instanceof Activity) {
        Task task2 = reviewManager.launchReviewFlow((Activity) context, reviewInfo);
        Intrinsics.checkNotNullExpressionValue(task2, "it.launchReviewFlow(context, reviewInfo)");
        task2.addOnCompleteListener(ReviewPrompter::onReviewFlowComplete);
      }
    } else {
      // On failure the exception is only read, so no flow is launched and nothing is reported.
      task.getException();
    }
  }

  public static void onReviewFlowComplete(Task result) {
    Intrinsics.checkNotNullParameter(result, "result");
    // Only the success flag is read, and its text is discarded, so the flow's outcome does not
    // change any state.
    String.valueOf(result.isSuccessful());
  }
}
