/*
 * Checks and requests storage access, choosing the mechanism by Android version. Up to API 29 it
 * uses the WRITE_EXTERNAL_STORAGE runtime permission through an RxPermissions stream. Above that
 * it relies on a persisted document-tree grant for the Android/media folder, found by scanning the
 * app's persisted URI permissions. Both public methods use hasMediaFolderAccess for the newer
 * case.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromUnsafeSource;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import permissions.PermissionTransformer;
import permissions.RxPermissions;

import repost.share.whatsapp.statussaver.videosave.photosaver.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StoragePermissionHelper {
    public static final StoragePermissionHelper INSTANCE = new StoragePermissionHelper();

    /**
     * Below API 23 it returns true without checking, since storage is granted at install time
     * there. Above API 29 the answer depends only on the Android/media grant.
     */
    public final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // API 23 to 29 use the runtime permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return hasMediaFolderAccess(context);
        } else {
            return true;
        }
    }

    /**
     * callback may be null. On API 29 or lower it runs once the permission result arrives, granted
     * or not, or right away if setting up the request throws. Above 29 it runs at once only when
     * access already exists; if the picker is launched, callback is not called here.
     */
    public final void requestStoragePermission(FragmentActivity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            try {
                RxPermissions rxPermissions = new RxPermissions(activity);
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // One-item source that PermissionTransformer turns into the permission request and
                // its results.
                ObservableJust trigger = new ObservableJust<>(RxPermissions.TRIGGER);
                ObservableSource source = new PermissionTransformer(rxPermissions, permissions).apply(trigger);
                Objects.requireNonNull(source, "source is null");
                // Wraps a plain ObservableSource so it can be subscribed like an Observable; an
                // Observable is used as it is.
                Observable observable = source instanceof Observable ? (Observable) source : new ObservableFromUnsafeSource<>(source);
                Consumer resultConsumer = new ConsumerObserver(new PermissionResultHandler(callback), 0);
                // Stream errors go to RxJava's default error consumer, not to callback.
                observable.subscribe(new LambdaObserver<>(resultConsumer, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else if (!hasMediaFolderAccess(activity)) {
            // Asks the user to grant access to the Android/media folder.
            if (activity instanceof SplashActivity) {
                // Only a SplashActivity with a non-null launcher opens the picker; for any other
                // activity nothing happens.
                ActivityResultLauncher<Intent> activityLauncher2 = ((SplashActivity) activity).activityLauncher;
                if (activityLauncher2 != null) {
                    // The initial URI points the document-tree picker at Android/media on primary
                    // external storage.
                    activityLauncher2.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE").putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/media")), null);
                }
            }
        } else if (callback != null) {
            callback.invoke();
        }
    }

    public final boolean hasMediaFolderAccess(Context context) {
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        Intrinsics.checkNotNullExpressionValue(persistedUriPermissions, "context.contentResolver.persistedUriPermissions");
        if (!persistedUriPermissions.isEmpty()) {
            for (UriPermission uriPermission : persistedUriPermissions) {
                // Tree URIs escape ':' and '/' as %3A and %2F, so the URI is decoded before the
                // text match.
                String decode = URLDecoder.decode(uriPermission.getUri().toString());
                Intrinsics.checkNotNullExpressionValue(decode, "decode(it.uri.toString())");
                if (StringsKt.contains(decode, "primary:Android/media", false)) {
                    String decode2 = URLDecoder.decode(uriPermission.getUri().toString());
                    Intrinsics.checkNotNullExpressionValue(decode2, "decode(it.uri.toString())");
                    // Both checks are case-sensitive. A grant decoding to
                    // .../tree/primary:Android/media with read access matches. One for
                    // primary:Android/media/sub contains the text but does not end with it, so it
                    // is skipped.
                    if (decode2.endsWith("primary:Android/media") && uriPermission.isReadPermission()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
