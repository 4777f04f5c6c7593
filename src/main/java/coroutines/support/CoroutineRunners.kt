/*
 * Runs suspending blocks at once in the calling thread without dispatching, then turns their
 * immediate outcome into a resume or a returned value. startCoroutineUndispatched reports to its
 * completion itself, while the two await helpers hand COROUTINE_SUSPENDED or the result back to
 * their caller and differ only in how a timeout failure is handled.
 */
package coroutines.support

import coroutines.probes.ProbeContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.c2_2
import kotlinx.coroutines.internal.j0_2
import kotlinx.coroutines.internal.y_2

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val probeContinuation = ProbeContinuation.probeCreated(completion)
    val result = try {
        val context = probeContinuation.context
        // The value from j0_2.i is kept so that the finally block can pass it back to j0_2.f,
        // which runs even when the start throws.
        val oldValue = j0_2.i(context, null)

        try {
            ProbeContinuation.probeResumed(probeContinuation)
            startCoroutineUninterceptedOrReturn(receiver, probeContinuation)
        } finally {
            j0_2.f(context, oldValue)
        }
    } catch (e: Throwable) {
        probeContinuation.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, nothing is resumed here; probeContinuation is resumed later, when
    // the block completes.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeContinuation.resumeWith(Result.success(result as T))
    }
}

internal fun <T, R> y_2<T>.awaitBlockResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        b0_2(e)
    }
    // A block that suspended, or a state equal to c2_2.b, returns COROUTINE_SUSPENDED; only any
    // other state yields a value or a throw.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = U0(result)
    if (state === c2_2.b) return COROUTINE_SUSPENDED
    if (state is b0_2) throw state.a
    return c2_2.h(state)
}

internal fun <T, R> y_2<T>.awaitBlockResultWithTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        b0_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = U0(result)
    if (state === c2_2.b) return COROUTINE_SUSPENDED
    if (state is b0_2) {
        // A timeout of this very coroutine hands back the block's own result
        val e = state.a
        if (e is TimeoutCancellationException && e.coroutine === this) {
            if (result is b0_2) throw result.a
            return result
        } else {
            throw e
        }
    }
    return c2_2.h(state)
}
