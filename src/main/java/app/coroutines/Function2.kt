/*
 * Declares a two-argument function type: contravariant P1, P2 in, covariant R out.
 */
package app.coroutines

public interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
