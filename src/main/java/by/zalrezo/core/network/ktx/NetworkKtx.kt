/*
 * Runs suspending network calls and turns their outcome into success or failure results instead of
 * letting exceptions escape. Each helper runs its block in the given coroutine context. On error
 * it asks BackendErrorParser to build a backend-specific exception, and keeps the original or a
 * generic exception when parsing yields null. The 204 variants take a Response<Unit> and judge
 * success by its status code rather than by a thrown exception.
 */
package by.zalrezo.core.network.ktx

import by.zalrezo.core.network.exceptions.BackendException
import app.network2.BackendErrorParser
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import result.Result2
import retrofit2.HttpException
import retrofit2.Response

/**
 * Run coroutine and wrap result to Result2 class
 * * Parse server error
 */
suspend fun <T> networkResult(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result2<T> {
    return try {
        val result = withContext(context) {
            block()
        }
        Result2.success(result)
    } catch (e: Exception) {
        // Only an HttpException carries a response body to parse. If the parser returns null, the
        // HttpException itself is returned.
        val bce = if (e is HttpException) {
            BackendErrorParser.parseError(e.response()?.errorBody()?.string())?.let {
                BackendException(it.code, it.message)
            } ?: e
        } else {
            e
        }
        Result2.failure(bce)
    }
}

/**
 * Run coroutine and wrap result to Result2 class
 * Return {@Result2.success} if HTTP 2**, else return {@Result2.failure}
 */
suspend fun networkResult204(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Response<Unit>
): Result2<Unit> {
    val responseResult = try {
        withContext(context) {
            block()
        }
    } catch (e: Exception) {
        // The early return skips the parsing step below, so failures during the call are reported
        // unchanged.
        return Result2.failure(e)
    }
    // This second try keeps errors from reading or parsing the error body, such as from string(),
    // inside the returned failure.
    return try {
        // Retrofit's isSuccessful is true for codes 200 to 299, so an empty 204 counts as success
        // without reading the body.
        if (responseResult.isSuccessful) {
            Result2.success(Unit)
        } else {
            val error = BackendErrorParser.parseError(responseResult.errorBody()?.string())
                ?.let { BackendException(it.code, it.message) }
                ?: Exception("getBackendSpanException has unknown exception")
            Result2.failure(error)
        }
    } catch (e: Exception) {
        Result2.failure(e)
    }
}

/**
 * Same as networkResult204, but an unsuccessful response is parsed as a span error
 */
suspend fun networkResult204Span(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Response<Unit>
): Result2<Unit> {
    val responseResult = try {
        withContext(context) {
            block()
        }
    } catch (e: Exception) {
        return Result2.failure(e)
    }
    return try {
        if (responseResult.isSuccessful) {
            Result2.success(Unit)
        } else {
            // Unlike networkResult204, the whole Response is passed to the parser, not its body
            // string.
            val error = BackendErrorParser.parseSpanError(responseResult)
                ?: Exception("getBackendSpanException has unknown exception")
            Result2.failure(error)
        }
    } catch (e: Exception) {
        Result2.failure(e)
    }
}

/**
 * Same as networkResult204Span, but wraps the outcome in kotlin.Result
 */
suspend fun networkResult204SpanNew(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Response<Unit>
): Result<Unit> {
    return withContext(context) {
        try {
            // The inner withContext uses the same context as the outer one, which also covers
            // reading the error.
            val responseResult = withContext(context) {
                block()
            }
            if (responseResult.isSuccessful) {
                Result.success(Unit)
            } else {
                val error =
                    BackendErrorParser.parseSpanError(responseResult) ?: Exception("getBackendSpanException has unknown exception")
                Result.failure(error)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/**
 * Run coroutine and wrap result to Result2 class
 * Parse with span
 */
suspend fun <T> networkResultSpan(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result2<T> {
    return try {
        val finalResult = withContext(context) {
            block()
        }
        Result2.success(finalResult)
    } catch (e: Exception) {
        val errException = if (e is HttpException) {
            // e.response() may be null. When the parser returns null, the HttpException itself
            // becomes the failure.
            val error = BackendErrorParser.parseSpanError(e.response())
            error ?: e
        } else {
            e
        }
        Result2.failure(errException)
    }
}
