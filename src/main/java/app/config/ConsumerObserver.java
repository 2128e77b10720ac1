/*
 * Adapts one Function1 callback to both an RxJava Consumer and a LiveData Observer, so one lambda
 * can receive values from either kind of source. accept and onChanged both pass the incoming value
 * unchanged to the stored callback. StoragePermissionHelper builds one with kind 0 to feed
 * permission results into a PermissionResultHandler.
 */
package app.config;

import androidx.lifecycle.Observer;

import app.callback.Function1;

import ui.wabusiness.WABusinessFragment;

import io.reactivex.functions.Consumer;

import app.ui.ImageFragment;

import repost.share.whatsapp.statussaver.videosave.photosaver.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import saved.SavedFragment;

import app.media.saved.VideoFragment;

import whatsapp.ui.WhatsappFragment;

public  final class ConsumerObserver implements  Consumer, Observer {

    /**
     * Fixed at construction. accept ignores it, and onChanged uses it only to pick a branch; every
     * branch forwards obj in the same way.
     */
    public final int kind;

    /**
     * The only target for values from either interface. The constructor stores it for every kind
     * and does not check it for null.
     */
    public final Function1 callback;



    public ConsumerObserver(Function1 callback,int kind) {
        this.kind = kind;
        // The switch has only a default arm, so any kind, 0 included, stores the callback
        // unchanged.
        switch (kind){
            default:
                this.callback = callback;
                break;

        }
    }

    /**
     * Rx Consumer entry point: the value goes unchanged to callback, and the callback's return
     * value is discarded.
     */
    @Override
    public void accept(Object obj) {
        Function1 function1 = this.callback;
        // Throws if callback is null, so a null callback fails at the first value rather than at
        // construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onChanged(Object obj) {
        // Kinds 1 to 9 and default differ only in which static field is read before the call. Each
        // ends by invoking callback with obj, so an unknown kind behaves like a known one.
        switch (kind){
            case 1:
                    Function1 function1 = this.callback;
                    int i = MainActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(obj);
                    break;

            case 2:
                    Function1 function12 = this.callback;
                    int i12 = SavedFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(function12, "$tmp0");
                    function12.invoke(obj);
                    break;

            case 3:
                    Function1 function133 = this.callback;
                    int i34 = ImageFragment.defaultRequestCode;
                    Intrinsics.checkNotNullParameter(function133, "$tmp0");
                    function133.invoke(obj);
                    break;

            case 4:
                    Function1 function144 = this.callback;
                    int i35 = ImageFragment.defaultRequestCode;
                    Intrinsics.checkNotNullParameter(function144, "$tmp0");
                    function144.invoke(obj);
                    break;

            case 5:
                    Function1 function15 = this.callback;
                    int i67 = VideoFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(function15, "$tmp0");
                    function15.invoke(obj);
                break;

            case 6:
                    Function1 function16 = this.callback;
                    int i68 = VideoFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(function16, "$tmp0");
                    function16.invoke(obj);
                break;

            case 7:
                    Function1 function17 = this.callback;
                    int i85 = WABusinessFragment.initialValue;
                    Intrinsics.checkNotNullParameter(function17, "$tmp0");
                    function17.invoke(obj);
                break;

            case 8:
                    Function1 function18 = this.callback;
                    int i86 = WABusinessFragment.initialValue;
                    Intrinsics.checkNotNullParameter(function18, "$tmp0");
                    function18.invoke(obj);
                break;

            case 9:
                    Function1 function19 = this.callback;
                    int i87 = WhatsappFragment.initialValue;
                    Intrinsics.checkNotNullParameter(function19, "$tmp0");
                    function19.invoke(obj);
                break;

            default:
                    Function1 function11 = this.callback;
                    int i1 = WhatsappFragment.initialValue;
                    Intrinsics.checkNotNullParameter(function11, "$tmp0");
                    function11.invoke(obj);
                break;

        }
    }
}
