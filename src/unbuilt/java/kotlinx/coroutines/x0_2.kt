/*
 * Wraps an n1_2: b() returns it, a() is always false, and toString uses it only when e0_2.c() is
 * true.
 */
package kotlinx.coroutines

internal class x0_2(private val l: n1_2) : y0_2 {
    override fun b(): n1_2 = l

    override fun a(): Boolean = false

    override fun toString(): String =
            if (e0_2.c()) b().s("New") else super.toString()
}
