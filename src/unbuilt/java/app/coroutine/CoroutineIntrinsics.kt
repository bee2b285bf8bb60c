/*
 * Runs a suspend block at once in the calling thread instead of dispatching it.
 * startCoroutineUndispatched installs the completion's thread context, invokes the block and
 * passes a direct result or exception to the completion. launchWithFlow runs a block as the body
 * of a ScopeCoroutine and turns its outcome into a return value, a suspension marker or a thrown
 * exception.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {


    // Lets coroutine debug probes register the new coroutine; the continuation it returns is the
    // one resumed from here on.
    val undispatchedCompletion = probeCoroutineCreated(completion)

    // Runs the block in the current thread with the completion's context installed
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, undispatchedCompletion)
        } finally {
            // Restores the caller's thread context even when the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown synchronously goes to the completion rather than to the caller.
        undispatchedCompletion.resumeWithException(e)
        return
    }

    // A suspended block resumes the completion itself later, so resuming here too would complete
    // it twice.
    if (value !== COROUTINE_SUSPENDED) {
        undispatchedCompletion.resume(value as T)
    }
}


@Suppress("UNCHECKED_CAST")
fun <T, R> launchWithFlow (
        dispatchedContinuation: ScopeCoroutine<T>,
        finishedUpdate: R,
        update: suspend R.() -> T): Any? {

    // Attaches the scope coroutine to its parent job before the body runs, so cancellation reaches
    // it.
    dispatchedContinuation.initParentJob()

    val reply = try {
        (update as (R, Continuation<T>) -> Any?).invoke(finishedUpdate, dispatchedContinuation)
    } catch (t: Throwable) {
        // Wraps a thrown exception as a completion state so it takes the same path as a normal
        // result.
        CompletedExceptionally(t)
    }

    if (reply === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }


    val idleReply = dispatchedContinuation.makeCompletingOnce(reply)
    // Children are still running, so the scope finishes later and the caller must suspend.
    if (idleReply === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (idleReply is CompletedExceptionally) {
        val cause = idleReply.cause
        val frame = dispatchedContinuation.uCont
        // When stack-trace recovery is on, the exception's trace is rebuilt against the caller's
        // frame.
        throw if (RECOVER_STACK_TRACES && frame is CoroutineStackFrame) recoverFromStackFrame(cause, frame) else cause
    }
    // Removes the internal wrapper so the caller gets the plain result.
    return idleReply.unboxState()
}
