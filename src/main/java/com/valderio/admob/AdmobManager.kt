/*
 * Loads ads and shows an app-open ad when the app comes to the foreground, keeping all shared
 * state in one singleton object. initialize starts the Mobile Ads SDK, stores the display settings
 * and registers the object as a process lifecycle observer. The activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity, and onStart reads it to show
 * appOpenAd. loadNative runs on the executor: it builds a loader, sets its options and listeners,
 * and sends one request whose results NativeAdLoadedHandler puts into the caller's list.
 */
package com.valderio.admob

import ads.loader.AdInitializer
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.env.AppContextHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import nativead.NativeAdLoadedHandler
import ads.component.AdListenerWrapper
import ads.component.AdLoaderBuilderClient
import ads.component.AdLoaderBuilderCreator
import ads.component.AdLoaderClient
import ads.component.AdLoaderService
import ads.component.AdLog
import ads.component.AdRequestConverter
import ads.component.AdRequestData
import ads.component.AdRequestDataBuilder
import ads.component.AdapterCreator
import ads.component.ClientSingletons
import ads.component.NativeAdListenerWrapper
import ads.component.NativeAdOptionsParcel
import ads.component.VideoOptionsParcel
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The object keeps an Activity in currentActivity, which is cleared only when that same activity
 * is destroyed.
 */
@SuppressLint("StaticFieldLeak")
object AdmobManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @JvmField
    var showOnStart: Boolean = true
    /**
     * When set, an activity for which this returns true gets no app-open ad; when null, the ad may
     * show over any activity.
     */
    var activityFilter: ((Activity) -> Boolean)? = null
    @JvmField
    var interstitialShown = false
    var savedAdBound = false
    /**
     * Every loadNative call runs as a coroutine on this four-thread pool, so several loads can
     * overlap and none of them blocks the caller.
     */
    val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(4)
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var appOpenAd: AppOpenAd? = null
    var currentActivity: Activity? = null
    @JvmField
    val businessAdListeners = CopyOnWriteArrayList<app.ads.AdListener>()
    @JvmField
    val whatsappAdListeners = CopyOnWriteArrayList<app.ads.AdListener>()
    @JvmField
    var whatsappNativeAds = CopyOnWriteArrayList<NativeAd>()
    @JvmField
    var businessNativeAds = CopyOnWriteArrayList<NativeAd>()
    @JvmField
    var savedNativeAds = CopyOnWriteArrayList<NativeAd>()

    /**
     * The settings are stored before addObserver, because the lifecycle library can deliver
     * ON_START straight away if the process has already started, and onStart must then see the new
     * values.
     */
    fun initialize(
        context: Context,
        showOnStart: Boolean = true,
        activityFilter: ((Activity) -> Boolean)? = null
    ) {
        MobileAds.initialize(context, AdInitializer(context))
        this.showOnStart = showOnStart
        this.activityFilter = activityFilter
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Returns at once; the ad arrives later through NativeAdLoadedHandler, which is given
     * nativeAdList and the listener list, which may be null.
     */
    fun loadNative(
        adUnitId: String,
        nativeAdList: MutableList<NativeAd>,
        adListenerList: MutableList<app.ads.AdListener>?
    ) {
        GlobalScope.launch(executor.asCoroutineDispatcher()) {

            val adOptions = VideoOptions(VideoOptions.Builder().apply { startMuted = true })

            // Falls back to the current application when no context has been stored yet.
            if (AppContextHolder.appContext == null) {
                try {
                    val activityThread = Class.forName("android.app.ActivityThread")
                    val thread = activityThread.getMethod("currentActivityThread").invoke(activityThread)
                    val application = thread!!.javaClass.getMethod("getApplication").invoke(thread)
                    AppContextHolder.appContext = application as Context
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A context that is still null ends the coroutine here with an exception, so no ad is
            // requested.
            val context: Context = AppContextHolder.appContext
                ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

            val clientApi = ClientSingletons.INSTANCE.clientApi

            // A null clientApi throws NullPointerException here, before any loader is built.
            Objects.requireNonNull(clientApi)
            val loaderBuilder = AdLoaderBuilderCreator(clientApi, context, adUnitId, AdapterCreator()).create(context, false) as AdLoaderBuilderClient

            // Each setter catches its own RemoteException and only logs it, so one failed setting
            // does not stop the others or the request.
            try {
                loaderBuilder.setNativeAdOptions(NativeAdOptionsParcel(4, false, -1, false, 1, VideoOptionsParcel(adOptions), false, 0))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val nativeAdListener = NativeAdLoadedHandler(nativeAdList, adListenerList)
            try {
                loaderBuilder.setNativeAdListener(NativeAdListenerWrapper(nativeAdListener))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to add google native ad listener", e)
            }
            try {
                // Load failures reported to this listener are dropped; loaded ads reach the native
                // handler set above.
                loaderBuilder.setAdListener(AdListenerWrapper(SilentAdListener()))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to set AdListener.", e)
            }
            var adLoader: AdLoader
            try {
                // If build throws, a loader over a new AdLoaderClient is used instead, so the
                // loadAds call below still has a target.
                adLoader = AdLoader(context, loaderBuilder.build(), AdRequestConverter.INSTANCE)
            } catch (e: RemoteException) {
                AdLog.error("Failed to build AdLoader.", e)
                adLoader = AdLoader(context, AdLoaderClient(AdLoaderService()), AdRequestConverter.INSTANCE)
            }

            val adRequest: AdRequestData
            // The request registers one test device ID through the builder.
            adRequest = AdRequestDataBuilder().also {
                it.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }.let { AdRequestData(it) }
            try {
                // The request is converted with the loader's own converter and context, and a
                // RemoteException is logged, not rethrown.
                adLoader.loaderClient.loadAds(adLoader.requestConverter.convert(adLoader.context, adRequest), 1)
            } catch (e: RemoteException) {
                AdLog.error("Failed to load ads.", e)
            }
        }


    }

    /**
     * Adds only to businessAdListeners, and addIfAbsent keeps a listener from being added twice.
     */
    fun addListener(listener: app.ads.AdListener) {
        businessAdListeners.addIfAbsent(listener)
    }

    /**
     * Removes the listener from both listener lists.
     */
    fun removeListener(listener: app.ads.AdListener) {
        if (whatsappAdListeners.contains(listener)) {
            whatsappAdListeners.remove(listener)
        }
        if (businessAdListeners.contains(listener)) {
            businessAdListeners.remove(listener)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that already replaced this one.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * For example, with showOnStart true and a filter that returns false, or no filter, a stored
     * appOpenAd is shown over currentActivity; without a current activity or ad, nothing happens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!showOnStart) {
            return
        }
        currentActivity?.let {
            // Runs unless a filter is set and it returns true for the activity.
            if (activityFilter?.invoke(it) != true) {
                appOpenAd?.show(it)
            }
        }
    }

    private class SilentAdListener : AdListener() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            // Load failures are ignored.
        }
    }
}
