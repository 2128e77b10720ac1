package rx;

import util.Exceptions;
import eb.BlockingMultiObserver;
import hb.ExceptionHelper;
import ya.Disposable;

public abstract class Single<T> {

    public final T blockingGet() {
        BlockingMultiObserver<T> observer = new BlockingMultiObserver<>();
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
        // Returns at once if the result already arrived during subscribe; otherwise blocks.
        if (observer.getCount() != 0) {
            try {
                observer.await();
            } catch (InterruptedException ex) {
                observer.d = true;
                // On interrupt, dispose the subscription, if any, before rethrowing.
                Disposable d = observer.c;
                if (d != null) {
                    d.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        // An error is rethrown in preference to returning a value.
        Throwable e = observer.b;
        if (e != null) {
           throw ExceptionHelper.wrapOrThrow(e);
        }
        return observer.a;
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
