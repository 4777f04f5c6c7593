/*
 * Runs suspend work and turns its outcome into a ResultState: a returned value becomes success,
 * and a thrown Exception becomes failure instead of propagating. networkResult also replaces an
 * HTTP error with a BackendException when the error body yields a backend error.
 */
package by.zalrezo.re.core.kotlin.extensions

import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.re.sharedmodels.entity.exceptions.BackendException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

suspend fun <T> result(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): ResultState<T> =
    try {
        ResultState.success(withContext(context, block))
    } catch (c: Exception) {
        ResultState.failure(c)
    }

/**
 * Unlike the other two functions, this runs func in the caller's own context without switching.
 */
suspend inline fun <T> result(
    func: suspend () -> T
): ResultState<T> =
    try {
        ResultState.success(func())
    } catch (c: Exception) {
        ResultState.failure(c)
    }

suspend fun <T> networkResult(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): ResultState<T> =
    try {
        ResultState.success(withContext(context, block))
    } catch (c: Exception) {
        when (c) {
            is HttpException -> {
                // The backend reports its own error code and message in the error body
                val error = BackendErrors.getError(c.response()?.errorBody()?.string())
                // When the body is missing or yields no backend error, the original HttpException
                // is kept as the failure.
                if (error != null) {
                    ResultState.failure(BackendException(error.code, error.message))
                } else {
                    ResultState.failure(c)
                }
            }

            else -> ResultState.failure(c)
        }
    }
