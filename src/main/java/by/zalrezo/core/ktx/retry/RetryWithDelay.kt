/*
 * Two suspending helpers run a block repeatedly, waiting between failed attempts with a delay that
 * grows geometrically by the given factor. The first rethrows the last failure after
 * numberOfRetries attempts. The second wraps the outcome in Result, stops early when shouldRetry
 * rejects an error, and reports each pending retry through onRetry.
 */
package by.zalrezo.core.ktx.retry

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun <T> retryWithDelay(
    numberOfRetries: Int,
    initialDelay: kotlin.time.Duration,
    factor: Double,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With numberOfRetries of 1 or less the loop body never runs, leaving only the unguarded
    // attempt below.
    repeat(times = numberOfRetries - 1) {
        try {
            println("retry $it")
            return block()
        } catch (e: Throwable) {
            println("retry error $it")
            kotlinx.coroutines.delay(currentDelay)
            currentDelay *= factor
        }
    }
    // The final attempt is made outside the loop so its failure propagates to the caller.
    println("retry last")
    return block()
}

suspend fun <T> retryWithDelayReturnResult(
    numberOfRetries: Int = 3,
    initialDelay: kotlin.time.Duration = 500.milliseconds,
    factor: Double = 2.0,
    shouldRetry: (Throwable) -> Boolean = { true },
    onRetry: ((error: Throwable, delay: kotlin.time.Duration, attempt: Int) -> Unit)? = null,
    block: suspend () -> T
): Result<T> {
    require(numberOfRetries > 0) { "numberOfRetries must be at least 1." }
    require(factor >= 1.0) { "factor must be at least 1.0." }

    var currentDelay = initialDelay
    var lastError: Throwable? = null

    repeat(times = numberOfRetries) { attempt ->
        try {
            return Result.success(block())
        } catch (error: Throwable) {
            lastError = error
            val isLastAttempt = attempt == numberOfRetries - 1

            if (isLastAttempt || !shouldRetry(error)) {
                return Result.failure(error)
            }

            onRetry?.invoke(error, currentDelay, attempt + 1)

            delay(currentDelay)
            // Example with the defaults: waits 500 ms after the first failure and 1000 ms after
            // the second, then returns the third failure.
            currentDelay *= factor
        }
    }

    return Result.failure(lastError ?: IllegalStateException("Retry logic failed unexpectedly."))
}
