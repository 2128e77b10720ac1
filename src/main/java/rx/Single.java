/*
 * Abstract one-value source whose blockingGet runs subscribeActual against a latch-based observer.
 * It waits for the single result or error and then returns or rethrows it on the calling thread.
 */
package rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.util.ExceptionHelper;

public abstract class Single<T> {

    public final T blockingGet() {
        BlockingMultiObserver<T> observer = new BlockingMultiObserver<>();
        try {
            // A subscription may finish synchronously, leaving the latch already at zero.
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors propagate unchanged. Any other throwable is wrapped as a
            // NullPointerException with the original as its cause.
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
        // A count of zero means a result already arrived, so waiting is skipped.
        if (observer.getCount() != 0) {
            try {
                observer.await();
            } catch (InterruptedException ex) {
                // On interrupt, the observer is marked cancelled and the upstream is disposed
                // before the interruption is rethrown as an unchecked exception.
                observer.cancelled = true;
                Disposable d = observer.upstream;
                if (d != null) {
                    d.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        // An error takes priority over any value. Checked throwables are wrapped and runtime ones
        // are rethrown as they are.
        Throwable e = observer.error;
        if (e != null) {
           throw ExceptionHelper.wrapOrThrow(e);
        }
        return observer.value;
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
