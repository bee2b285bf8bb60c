package app.exceptions

import kotlin.random.Random

/**
 * Platform hooks for exceptions and randomness: by default suppressed exceptions are dropped and
 * random numbers come from Kotlin's default generator. Subclasses use newer JDK features.
 */
open class BaseThrowableSuppressor {
    /** Records exception as suppressed by cause; the base version drops it. */
    open fun suppress(cause: Throwable, exception: Throwable) {}

    /** A random number generator for this platform. */
    open fun createRandom(): Random = Random.Default
}
