/*
 * An interface with a Boolean a() and an n1_2-returning b(), implemented by x0_2.
 */
package kotlinx.coroutines

interface y0_2 {
    fun a(): Boolean
    fun b(): n1_2
}
