/*
 * Provider forwarding get to a settable delegate; get throws IllegalStateException while the
 * delegate field is null.
 */
package app.stream;

public final class DelegatingSupplier<V> implements Provider<V> {
    public Provider<V> delegate;

    @Override
    public final V get() {
        Provider<V> supplier = delegate;
        if (supplier != null) {
            return supplier.get();
        }
        throw new IllegalStateException();
    }
}
