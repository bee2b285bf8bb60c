/*
 * Declares a four-parameter function type with contravariant inputs and no invoke.
 */
package app.coroutines

public interface Function4<in P1, in P2, in P3, in P4, out R> : kotlin.Function<R>
