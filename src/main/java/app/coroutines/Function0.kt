/*
 * Declares a zero-argument function type whose invoke operator returns covariant R.
 */
package app.coroutines

public interface Function0<out R> : kotlin.Function<R> {
    public operator fun invoke(): R
}
