/*
 * An interface of eight methods over blocks, times and threads, with no default bodies.
 */
package kotlinx.coroutines

interface w1_2 {
    fun a(block: Any, time: Long)
    fun b(): Long
    fun c(block: Runnable): Runnable
    fun d()
    fun e()
    fun f(thread: Thread)
    fun g()
    fun h()
}
