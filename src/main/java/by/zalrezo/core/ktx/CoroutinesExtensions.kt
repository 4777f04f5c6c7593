/*
 * Wraps suspend work so callers get a success or failure value instead of an exception, either in
 * the Result2 type or Kotlin's Result, optionally switching to a given context with withContext.
 * Also cancels a scope's job with an optional cause and bounds a callback-style suspension with a
 * timeout.
 */
package by.zalrezo.core.ktx

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import result.Result2

/**
 * Contains simple extension functions for [CoroutineScope] class.
 */
fun CoroutineScope.cancel(cause: CancellationException? = null) {
    coroutineContext.cancel(cause)
}

suspend fun <T> result(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result2<T> {
    return try {
        Result2.success(withContext(context, block))
    } catch (e: Exception) {
        Result2.failure(e)
    }
}

/**
 * Hides coroutine logic inside Result2 helper
 */
suspend fun <T> result(func: suspend () -> T): Result2<T> {
    return try {
        Result2.success(func())
    } catch (e: Exception) {
        Result2.failure(e)
    }
}

/**
 * Hides coroutine logic inside Result helper
 */
suspend fun <T> resultNew(func: suspend () -> T): Result<T> {
    return try {
        Result.success(func())
    } catch (e: Exception) {
        Result.failure(exception = e)
    }
}

suspend fun <T> resultNew(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result<T> {
    return try {
        Result.success(withContext(context, block))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Hides Coroutine logic to provide way of cancellation suspendCoroutine
 */
suspend inline fun suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (c: Continuation<Any>) -> Unit
) = withTimeout(timeout) {
    // withTimeout throws a TimeoutCancellationException if block does not resume the continuation
    // within timeout milliseconds, and cancelling the continuation lets the suspension end early.
    suspendCancellableCoroutine(block)
}
