/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: the class that the app's Java code names
 * w5.i_2. Ads are a service that is not rebuilt.
 */
package com.google.android.gms.ads

typealias LoadAdError = w5.i_2
