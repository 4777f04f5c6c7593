package app.retry

/**
 * A policy that can be used for any kind of retry activity.
 */
interface RetryPolicy {
    /**
     * Returns the number of milliseconds for the next retry or `null` if no more retries should be done.
     * Additionally it has to advance its internal state to be ready for the next [nextDelay] invocation.
     */
    fun nextDelay(): Int?

    /**
     * Reset the policy state.
     */
    fun reset()
}
