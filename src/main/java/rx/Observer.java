/*
 * Callback set for receiving a stream of values.
 */
package rx;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();

    void onNext(T value);
}
