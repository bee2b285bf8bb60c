/*
 * Declares a three-parameter function type with contravariant inputs and no invoke.
 */
package app.coroutines

public interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R>
