/*
 * Guards a one-time close against in-flight users: tryBlock counts a user unless already closed,
 * unblock releases one, and close sets the flag once, waits for the count to reach zero, then runs
 * closeAction.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CloseBlocker(private val closeAction: () -> Unit) {
    private val blockCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    val isClosed: Boolean get() = closed.get()

    fun tryBlock() = synchronized(this) {
        if (!isClosed) {
            blockCount.incrementAndGet()
            true
        } else {
            false
        }
    }

    fun unblock() = synchronized(this) {
        blockCount.decrementAndGet()
        check(blockCount.get() >= 0) { "Unbalanced call to unblock() detected." }
    }

    fun close() {
        if (
            synchronized(this) {
                // Set under the same monitor as tryBlock, so no block can start once this
                // succeeds; a second close() finds the flag set and does nothing.
                closed.compareAndSet(
                    false,
                    true,
                )
            }
        ) {
            // Waits until every block has been released before closing
            while (blockCount.get() != 0);
            closeAction()
        }
    }
}
