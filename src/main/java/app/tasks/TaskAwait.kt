/*
 * Suspends a coroutine until a Play services Task settles, and turns the outcome into a returned
 * result, a thrown exception or cancellation. A task that has already finished is read straight
 * away. Otherwise a listener on DirectExecutor resumes the coroutine on whichever thread completes
 * the task.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = awaitInternal(null)

suspend fun <T> Task<T>.awaitInternal(
    cancellationTokenSource: CancellationTokenSource?,
): T {
    // fast path
    if (isComplete) {
        // The exception is checked before isCanceled, so a task that failed always throws its own
        // exception.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(
            DirectExecutor,
            OnCompleteListener<T> { task ->
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(task.result)
                    }
                } else {
                    continuation.resumeWithException(exception)
                }
            },
        )

        // Cancelling the coroutine cancels the token source only when one is passed. await()
        // passes null, so in that case the Task keeps running.
        if (cancellationTokenSource != null) {
            continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
