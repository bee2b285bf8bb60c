/*
 * Declares a one-argument function type: contravariant P1 in, covariant R out.
 */
package app.coroutines

public interface Function1<in P1, out R> : kotlin.Function<R> {
    public operator fun invoke(p1: P1): R
}
