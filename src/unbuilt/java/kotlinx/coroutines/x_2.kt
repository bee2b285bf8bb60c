/*
 * Picks a default dispatcher and builds contexts for new coroutines. A flag read once at load
 * selects b_2.r or p_2.n, c merges contexts and adds an id and interceptor as needed, and b
 * formats a label for that id.
 */
package kotlinx.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.u_2
import kotlinx.coroutines.scheduling.b_2

/**
 * A value that is null, empty or on gives true and off gives false; any other value throws when
 * this file's properties are first initialized.
 */
private val a: Boolean = u_2.d("kotlinx.coroutines.scheduler")
        .let {  when (it) {
            null, "", "on" -> true
            "off" -> false
            else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$it'")
        } }

fun a(): CoroutineDispatcher =
        if (a) b_2.r
        else p_2.n

internal fun b(context: CoroutineContext): String? {
    // Returns null when e0_2.c() is false or the context has no a0_2 element; otherwise joins the
    // name, or coroutine, with the id by #.
    if (!e0_2.c()) return null
    val coroutineId = context[a0_2.m] ?: return null
    val coroutineName = context[b0_2.m]
    val coroutineType = coroutineName?.R() ?: "coroutine"
    return "$coroutineType#${coroutineId.R()}"
}

fun CoroutineScope.c(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext + context
    val withId = if (e0_2.c()) combined + a0_2(e0_2.b().incrementAndGet()) else combined
    // n0_2.a() is added only when the merged context has no interceptor and is not that value
    // itself.
    return if (combined !== n0_2.a() &&
            combined[ContinuationInterceptor.Key] == null)
        withId + n0_2.a() else withId
}
