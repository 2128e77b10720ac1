/*
 * Suspend block that shows a short toast and keeps it in ToastHolder, so each new toast cancels
 * the one before it. invoke builds a fresh copy through create with the given continuation and
 * runs invokeSuspend on it directly.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;

import app.callback.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
    c = "com.valderio.base.util.ToastUtil$showToast$1",
    f = "ToastUtil.kt",
    l = {},
    m =
        "invokeSuspend"
)
public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  @Override
  public final Object invokeSuspend(Object result) {
    // Throws if the result passed in is a failure, before any toast work is done.
    ResultKt.throwOnFailure(result);
    if (context != null) {
      // A null context or an empty message shows nothing and still returns Unit.
      if (!(message.length() == 0)) {
        try {
          // The earlier toast is cancelled first, so at most one toast from this code is on
          // screen.
          Toast currentToast = ToastHolder.toast;
          if (currentToast != null) {
            currentToast = ToastHolder.toast;
            Intrinsics.checkNotNull(currentToast);
            currentToast.cancel();
          }

          // Replaces the shared reference, so the next call cancels this toast.
          ToastHolder.toast = Toast.makeText(context, (CharSequence) message, Toast.LENGTH_SHORT);
          if (ToastHolder.toast != null) {
            currentToast = ToastHolder.toast;
            currentToast.show();
          }
        } catch (Exception ignored) {
        }
      }
    }

    return Unit.INSTANCE;
  }

  public Object invoke(Object p1, Object p2) {
    // p1 is not used, and the new copy runs with Unit as its result, so the failure check passes.
    return ((ShowToastCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
  public final Context context;
  public final String message;

  public ShowToastCoroutine(Context context, String message, Continuation completion) {
    super(2, completion);
    this.context = context;
    this.message = message;
  }

  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Each copy carries the same context and message with the caller's continuation.
    Continuation continuation = (Continuation) (new ShowToastCoroutine(this.context, this.message, completion));
    return continuation;
  }
}
