package closeables

/**
 * Closes [closeable]; if [cause] is set, a failure while closing is added to it as suppressed.
 */
fun closeFinally(closeable: AutoCloseable?, cause: Throwable?): Unit = when {
    // A null closeable is ignored.
    closeable == null -> {}
    // Without a pending cause, a close failure propagates to the caller.
    cause == null -> closeable.close()
    else ->
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            // With a pending cause, the close failure is attached to it so the original exception
            // is not masked.
            cause.addSuppressed(closeException)
        }
}
