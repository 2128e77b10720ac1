/*
 * Tracks app activities through application lifecycle callbacks and keeps that state in static
 * fields shared by the whole process. LifecycleCallbacks adds and removes created activities,
 * records the resumed activity as current, and counts started activities to tell listeners when
 * the app enters the foreground or background. Continuations queued in pendingActions wait for a
 * resumed activity, and each resume hands them that activity. The callbacks must be registered
 * with the Application for any of this state to change.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker {

  public static final ActivityTracker instance = new ActivityTracker();
  /**
   * Set on every resume and cleared on pause only if the paused activity is still the one stored,
   * so it is null while no activity is resumed.
   */
  public static AtomicReference<Activity> currentActivity = new AtomicReference<>();
  public static final LinkedList<Activity> activities = new LinkedList<>();
  public static final LinkedList<VisibilityListener> listeners = new LinkedList<>();

  // Coroutine action buffer:
  public static ConcurrentLinkedQueue<Continuation<Activity>> pendingActions = new ConcurrentLinkedQueue<>();

  // Resumes every waiting continuation with the activity, then clears them
  public static final void flushPending(ActivityTracker instance, Activity activity) {
    // Each waiting continuation is resumed with the same activity, and then the whole queue is
    // emptied, so each one is resumed at most once per flush.
    for (Continuation<Activity> action : pendingActions) {
      action.resumeWith(activity);
    }
    pendingActions.clear();
  }

  /**
   * Notifies every registered listener in list order, calling onForeground when the flag is true
   * and onBackground when it is false.
   */
  public static final void dispatchForeground(ActivityTracker instance, boolean isForeground) {
    if (isForeground) {
      for (VisibilityListener l : listeners) {
        l.onForeground();
      }
    } else {
      for (VisibilityListener l : listeners) {
        l.onBackground();
      }
    }
  }

  public interface VisibilityListener {
    void onForeground();
    void onBackground();
  }

  public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onStart and onStop. Foreground fires on 0 to 1 and background
     * on 1 to 0. For example, A starts (1, foreground), B starts (2), A stops (1), B stops (0,
     * background).
     */
    public AtomicInteger startedCount = new AtomicInteger(0);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Compares against the stored activity so a late pause of an older activity does not clear a
      // newer one that has already resumed.
      if (Intrinsics.areEqual(currentActivity.get(), activity)) {
        currentActivity.set(null);
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      currentActivity.set(activity);
      // The current activity is stored before the flush, so resumed continuations and later
      // readers see the same activity.
      flushPending(instance, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Only the first start fires foreground, so moving between activities that overlap does not
      // signal it again.
      if (startedCount.incrementAndGet() == 1) {
        dispatchForeground(instance, true);
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (startedCount.decrementAndGet() == 0) {
        dispatchForeground(instance, false);
      }

    }
  }
}
