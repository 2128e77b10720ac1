/*
 * Three-parameter callback type that adds no method to Kotlin's Function marker.
 */
package app.callback;

import kotlin.Function;

public  interface Function3<P1, P2, P3, R> extends Function<R> {
}
