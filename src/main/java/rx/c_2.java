package rx;

/**
 * Implementations deliver their values by calling methods on the given observer.
 */
@FunctionalInterface
public interface c_2<T> {

    void subscribe(Observer<? super T> observer);
}
