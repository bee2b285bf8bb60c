/*
 * Resumes the wrapped continuation with a result that v_2.a builds from the given state.
 * ThreadContextKt.c runs before the resume, and ThreadContextKt.a gets back the value c returned
 * afterwards.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.r_2

internal class z1_2<in T>(context: CoroutineContext,
                          continuation: Continuation<T>) : r_2<T>(context, continuation) {

    override fun l0(state: Any?) {
        val result = v_2.a(state, o)
        val context = o.context
        val oldValue = ThreadContextKt.c(context, null)
        try {
            o.resumeWith(result)
        } finally {
            ThreadContextKt.a(context, oldValue)
        }
    }
}
