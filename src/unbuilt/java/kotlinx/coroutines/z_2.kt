/*
 * Gives a coroutine exception to the context's CoroutineExceptionHandler if present, otherwise to
 * y_2.a; if that handler throws, y_2.a gets both exceptions combined by b.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object z_2 {
    fun a(context: CoroutineContext, e: Throwable) {
        try {
            context[CoroutineExceptionHandler]?.let {
                it.handleException(context, e)
                return
            }
        } catch (t: Throwable) {
            y_2.a(context, b(e, t))
            return
        }
        y_2.a(context, e)
    }

    fun b(e: Throwable, t: Throwable): Throwable {
        if (e === t) return e
        // The handler's failure becomes the cause and the original is kept as suppressed; the same
        // throwable passed twice is returned unchanged.
        val wrapper = RuntimeException("Exception while trying to handle coroutine exception", t)
        wrapper.addSuppressed(e)
        return wrapper
    }
}
