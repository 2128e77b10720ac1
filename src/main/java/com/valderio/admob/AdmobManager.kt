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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import h1.l_2
import j6.b_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import nativead.NativeAdLoadedHandler
import ads.component.am
import ads.component.co
import ads.component.do_
import ads.component.fr
import ads.component.gl
import ads.component.kl
import ads.component.kx
import ads.component.lk
import ads.component.oo
import ads.component.tk
import ads.component.tn
import ads.component.tz
import ads.component.un
import y5.a_2
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * currentActivity holds the last started or resumed activity, and it is cleared only when that
 * same instance is destroyed.
 */
@SuppressLint("StaticFieldLeak")
object AdmobManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @JvmField
    var showOnStart: Boolean = true
    var activityFilter: ((Activity) -> Boolean)? = null
    @JvmField
    var sdkReady = false
    var initializing = false
    val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(4)
    @JvmField
    var adCallback: f6.a_2? = null
    @JvmField
    var appOpenAd: a_2? = null
    var currentActivity: Activity? = null
    @JvmField
    val pendingListeners = CopyOnWriteArrayList<app.ads.AdListener>()
    @JvmField
    val adListeners = CopyOnWriteArrayList<app.ads.AdListener>()
    @JvmField
    var nativeListeners = CopyOnWriteArrayList<b_2>()
    @JvmField
    var nativeAds = CopyOnWriteArrayList<b_2>()
    @JvmField
    var nativeFailures = CopyOnWriteArrayList<b_2>()

    fun initialize(
        context: Context,
        showOnStart: Boolean = true,
        activityFilter: ((Activity) -> Boolean)? = null
    ) {
        MobileAds.initialize(context, AdInitializer(context))
        this.showOnStart = showOnStart
        this.activityFilter = activityFilter
        // The observer is on the process lifecycle, so onStart runs when the app as a whole comes
        // to the foreground, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadNative(
        adUnitId: String,
        nativeAdList: MutableList<b_2>,
        adListenerList: MutableList<app.ads.AdListener>?
    ) {
        // Each call launches a new coroutine on the shared four-thread pool and returns at once,
        // so the caller is never told when loading ends or fails.
        GlobalScope.launch(executor.asCoroutineDispatcher()) {

            val adOptions = w5.p_2(w5.p_2.a_2().apply { a = true })

            // Falls back to the current application when no context has been stored yet.
            if (AppContextHolder.appContext == null) {
                // If this reflection fails, the error is only printed, and the check below then
                // ends the coroutine with UninitializedPropertyAccessException.
                try {
                    val activityThread = Class.forName("android.app.ActivityThread")
                    val thread = activityThread.getMethod("currentActivityThread").invoke(activityThread)
                    val application = thread!!.javaClass.getMethod("getApplication").invoke(thread)
                    AppContextHolder.appContext = application as Context
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val context: Context = AppContextHolder.appContext
                ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

            val clientApi = kl.f.b

            // A null clientApi ends the coroutine with a NullPointerException here, before any
            // loader is built.
            Objects.requireNonNull(clientApi)
            val loaderBuilder = gl(clientApi, context, adUnitId, kx()).d(context, false) as am

            // Each setup step catches its own RemoteException, so one failed step is logged and
            // the later steps still run.
            try {
                loaderBuilder.A2(fr(4, false, -1, false, 1, oo(adOptions), false, 0))
            } catch (e: RemoteException) {
                l_2.P("Failed to specify native ad options", e)
            }
            // The caller's two lists are handed on to the handler, so the caller must keep those
            // same list instances to see what it adds.
            val nativeAdListener = NativeAdLoadedHandler(nativeAdList, adListenerList)
            try {
                loaderBuilder.C1(tz(nativeAdListener))
            } catch (e: RemoteException) {
                l_2.P("Failed to add google native ad listener", e)
            }
            try {
                loaderBuilder.x2(lk(SilentAdListener()))
            } catch (e: RemoteException) {
                l_2.P("Failed to set AdListener.", e)
            }
            var adLoader: w5.d_2
            try {
                // If building fails, a fallback loader is made instead, so the load call below
                // still runs.
                adLoader = w5.d_2(context, loaderBuilder.b(), tk.a)
            } catch (e: RemoteException) {
                l_2.G("Failed to build AdLoader.", e)
                adLoader = w5.d_2(context, co(do_()), tk.a)
            }

            val adRequest: un
            adRequest = tn().also {
                it.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }.let { un(it) }
            try {
                adLoader.c.Y1(adLoader.a.a(adLoader.b, adRequest), 1)
            } catch (e: RemoteException) {
                l_2.G("Failed to load ads.", e)
            }
        }


    }

    fun addListener(listener: app.ads.AdListener) {
        pendingListeners.addIfAbsent(listener)
    }

    /**
     * The listener is taken out of both lists, and a listener that is in neither list is ignored.
     */
    fun removeListener(listener: app.ads.AdListener) {
        if (adListeners.contains(listener)) {
            adListeners.remove(listener)
        }
        if (pendingListeners.contains(listener)) {
            pendingListeners.remove(listener)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a late destroy of an older activity from clearing a newer one
        // that has already resumed.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!showOnStart) {
            return
        }
        // With no activity tracked yet, nothing is shown.
        currentActivity?.let {
            // Runs unless a filter is set and it returns true for the activity.
            if (activityFilter?.invoke(it) != true) {
                appOpenAd?.a(it)
            }
        }
    }

    private class SilentAdListener : AdListener() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            // Load failures are ignored.
        }
    }
}
