/*
 * Stand-in for Firebase Analytics. firebase-analytics 17.4.0 is served, but its measurement
 * libraries need play-services-basement and -tasks 17.0.0 while Play review 2.0.1 needs 18.x;
 * analytics is a service that is not rebuilt, so this keeps only what the app calls.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
