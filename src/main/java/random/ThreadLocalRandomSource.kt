@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

// Platform random backed by the calling thread's ThreadLocalRandom.
public class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Looked up on every access, so each call uses the calling thread's own instance.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
}
