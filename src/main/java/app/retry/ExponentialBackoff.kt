package app.retry

import kotlin.random.Random

/**
 * Performs up to [maxRetryNumber] retries.
 * The delay in seconds is [rate] shifted left by the retry number, plus a random jitter below one second.
 */
class ExponentialBackoff(private val maxRetryNumber: Int = 5, private val rate: Int = 2) : RetryPolicy {
    private var attempt: Int = 0

    /**
     * With rate 2 the delays are about 2, 4, 8, 16 and 32 seconds plus jitter; after five calls it
     * returns null until reset.
     */
    override fun nextDelay() = if (attempt == maxRetryNumber) null else
        ((rate shl attempt) * 1000 + Random.nextInt(0, 1000)).also { attempt++ }

    override fun reset() {
        attempt = 0
    }

    companion object
}
