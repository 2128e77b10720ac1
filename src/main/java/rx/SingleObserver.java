/*
 * Callback set for a source that ends with one value or one error.
 */
package rx;

import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {

    void onSuccess(T value);

    void onSubscribe(Disposable d);

    void onError(Throwable e);
}
