/*
 * Starts coroutines through their interceptor so that the first step goes through dispatch,
 * sending any failure thrown while starting to a completion and also rethrowing it.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the completion and rethrows it to the caller
public fun resumeWithException(completion: Continuation<*>, e: Throwable): Unit {
    completion.resumeWith(Result.failure(e))
    throw e
}

public fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>): Unit =
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(fatalCompletion, e)
    }

public fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>
): Unit =
    try {
        // createCoroutineUnintercepted binds the block to its receiver and completion, and the
        // result is then intercepted and resumed with Unit to run its first step.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
