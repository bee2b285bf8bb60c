/*
 * Suppressor variant whose createRandom builds a new ThreadLocalRandomSource on each call.
 */
package random2

import exceptions.ThrowableSuppressor
import random.ThreadLocalRandomSource
import kotlin.random.Random

open class RandomThrowableSuppressor : ThrowableSuppressor() {
    override fun createRandom(): Random = ThreadLocalRandomSource()
}
