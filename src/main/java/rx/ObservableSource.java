/*
 * Single-method source that hands values to an Observer.
 */
package rx;

@FunctionalInterface
public interface ObservableSource<T> {

    void subscribe(Observer<? super T> observer);
}
