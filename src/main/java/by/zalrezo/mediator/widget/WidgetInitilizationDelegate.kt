/*
 * Lets one side signal that a widget finished setting up while the other suspends until then.
 * complete or completeExceptionally finishes a shared CompletableDeferred, awaitInitilization
 * waits on it, and reset begins a new cycle.
 */
package by.zalrezo.mediator.widget

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

open class WidgetInitilizationDelegate {
    companion object

    /**
     * Replaced on reset, so a deferred that was completed earlier cannot satisfy waits in the next
     * cycle.
     */
    private var initDeferred = CompletableDeferred<Unit>()

    suspend fun awaitInitilization() {
        // Caps the wait at 5000 milliseconds. Only cancellation is caught, so an error passed to
        // completeExceptionally is rethrown from await.
        withTimeout(5000) {
            try {
                initDeferred.await()
            } catch (ce: CancellationException) {
                // a cancelled initialization ends the wait without an error
            }
        }
    }

    fun reset() {
        // Cancelling first wakes any coroutines still waiting on the old deferred. They then take
        // the cancellation path and return.
        initDeferred.cancel()
        initDeferred = CompletableDeferred()
    }

    fun completeExceptionally(error: Throwable?) {
        // A null error is replaced with an IllegalStateException, so waiters always receive a
        // non-null cause.
        initDeferred.completeExceptionally(error ?: IllegalStateException("Widget initialization error"))
    }

    fun complete() {
        // Completing a deferred that has already finished has no effect, so repeated calls change
        // nothing.
        initDeferred.complete(Unit)
    }
}
