/*
 * Helpers that build this app's FileProvider authority from a package name and that open another
 * installed app by its package name, or show a toast when that app is not installed.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.env.AppContextHolder

object AppUtils {
    @JvmStatic
    fun getFileProviderAuthority(context: Context?): String {
        // A null context falls back to the application context in AppContextHolder, so both
        // branches give the same authority.
        return if (context == null) {
            "${AppContextHolder.appContext.packageName}.fileprovider"
        } else {
            "${context.packageName}.fileprovider"
        }
    }

    fun launchPackage(context: Context, pkg: String) {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(pkg, PackageManager.GET_SHARED_LIBRARY_FILES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // packageInfo stays null only when the lookup threw NameNotFoundException, which leads to
        // the toast.
        if (packageInfo != null) {
            try {
                context.startActivity(context.packageManager.getLaunchIntentForPackage(pkg))
            } catch (e: Exception) {
            }
        } else {
            showToast(context, "Do not install")
        }
    }
}
