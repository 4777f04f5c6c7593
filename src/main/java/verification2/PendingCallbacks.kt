/*
 * Pairs optional success and cancel callbacks to be stored and invoked later.
 */
package verification2

class PendingCallbacks(
    val onSuccess: (() -> Unit)?,
    val onCancel: (() -> Unit)?,
)
