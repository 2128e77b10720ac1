/*
 * Sets up process-wide services for the application. attachBaseContext runs first: it publishes
 * the app context, installs MultiDex and crash reporting, seeds the review timestamp and registers
 * activity tracking. onCreate then sets analytics and gives non-main processes their own WebView
 * data directory. It starts ads, enabled unless the stored is_vip flag is true, and starts
 * billing. The billing purchase callback sets is_vip and clears the ad manager's showOnStart.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.billing.BillingManager
import app.billing.GoogleItem
import app.billing.PurchaseListener
import app.config.ConfigManager
import app.crash.CrashReporter
import app.env.AppContextHolder
import app.env.AppPreferences
import app.util.ActivityTracker
import app.util.AnalyticsHolder
import app.util.ReviewPrompter
import com.google.android.gms.common.util.ProcessUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.valderio.admob.AdmobManager
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity

class BasicApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName =
                Application.getProcessName()
            // Used when the platform call returns null or an empty name.
            if (processName.isNullOrEmpty()) processName =
                ProcessUtils.getMyProcessName()
            if (processName == null) processName = ""
            val pkgName = "repost.share.whatsapp.statussaver.videosave.photosaver"
            // Processes other than the main one get their own WebView data directory
            if (pkgName != processName || packageName != processName)
                // WebView accepts this suffix only before any WebView is created in the process,
                // which is why it runs early.
                WebView.setDataDirectorySuffix(processName)
        }

        // Ads are on exactly when is_vip is false. DisplayActivityFilter is a predicate that is
        // true only for DisplayActivity.
        AdmobManager.initialize(
            this,
            !AppPreferences.getBoolean(AppContextHolder.appContext, "is_vip", false),
            DisplayActivityFilter
        )
        registerActivityLifecycleCallbacks(AdmobManager)
        ConfigManager.init()
        BillingManager.init(this, object : PurchaseListener {
            override fun onPurchasesUpdated(purchases: List<GoogleItem>) {
                AdmobManager.showOnStart = false
                // The stored flag is read at the next launch, when ads are set up again.
                AppPreferences.setBoolean(this@BasicApp, "is_vip", true)
            }

            override fun onBillingError(status: Int) {}
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before the rest of startup so that later readers, such as getFileProviderAuthority
        // with a null context, find it.
        AppContextHolder.appContext = this
        MultiDex.install(base)
        CrashReporter.install()

        // Seeded only while the stored time is still 0, so later launches keep the first value.
        if (ReviewPrompter.instance.lastConnectTime == 0L) ReviewPrompter.instance.lastConnectTime =
            System.currentTimeMillis()
        registerActivityLifecycleCallbacks(ActivityTracker.LifecycleCallbacks())
    }

    private object DisplayActivityFilter : Function1<Activity, Boolean> {
        override fun invoke(it: Activity) = it is DisplayActivity
    }
}
