/*
 * Stand-in for the RxPermissions library (no registry serves it), under the names that the app
 * uses: it asks for runtime permissions through the activity's result registry and emits one
 * Permission per name, granted or not.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)

class RxPermissions(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        permissions.filterNot { it in missing }.forEach { emitter.onNext(Permission(it, true, false)) }
        if (missing.isEmpty()) {
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "rx_permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            missing.forEach {
                val granted = results[it] == true
                val rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                emitter.onNext(Permission(it, granted, rationale))
            }
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        /** The item that starts a request when it passes through a PermissionTransformer. */
        @JvmField
        val TRIGGER = Any()
    }
}

/** Turns each item of the upstream into a request for the permissions. */
class PermissionTransformer(
    private val rxPermissions: RxPermissions,
    private val permissions: Array<String>
) : ObservableTransformer<Any, Permission> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Permission> =
        upstream.flatMap { rxPermissions.request(*permissions) }
}
