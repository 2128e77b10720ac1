/*
 * Minimal supplier interface with one no-argument get returning a value.
 */
package app.stream;

public interface Provider<V> {
    V get();
}
