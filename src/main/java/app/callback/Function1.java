/*
 * One-argument callback from P1 to R that Kotlin code can accept as a Function.
 */
package app.callback;

import kotlin.Function;

public  interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
