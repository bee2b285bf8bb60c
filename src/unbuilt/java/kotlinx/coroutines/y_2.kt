/*
 * Last-resort handling of coroutine exceptions: each CoroutineExceptionHandler that ServiceLoader
 * finds at load time gets the exception, and then the current thread's uncaught-exception handler
 * does.
 */
package kotlinx.coroutines

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

internal object y_2 {

    private val a: List<CoroutineExceptionHandler> = ServiceLoader.load(CoroutineExceptionHandler::class.java,
            CoroutineExceptionHandler::class.java.classLoader).iterator().asSequence().toList()

    fun a(context: CoroutineContext, e: Throwable) {
        for (handler in a) {
            try {
                handler.handleException(context, e)
            } catch (t: Throwable) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, z_2.b(e, t))
            }
        }
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }
}
