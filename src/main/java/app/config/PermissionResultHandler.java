/*
 * Turns a permission result into a call of an optional no-argument callback;
 * StoragePermissionHelper subscribes it to its RxPermissions stream. Granted, rationale and denied
 * outcomes each end in the same call, and a null callback makes all three do nothing.
 */
package app.config;

import app.callback.Function1;

import permissions.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda<Unit> implements Function1<Permission,Unit> {
    public final Function0<Unit> callback;

    public PermissionResultHandler(Function0<Unit> callback) {
        // super(1) records an arity of one, matching invoke's single Permission argument.
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Permission permission) {
        if (permission.granted) {
            Function0<Unit> callback2 = this.callback;
            if (callback2 != null) {
                callback2.invoke();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            Function0<Unit> callback3 = this.callback;
            if (callback3 != null) {
                callback3.invoke();
            }
        } else {
            Function0<Unit> callback4 = this.callback;
            if (callback4 != null) {
                callback4.invoke();
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
