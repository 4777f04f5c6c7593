/*
 * Unwraps a ResultState by checking for a held exception: with none, the stored value is cast to
 * T, and otherwise the caller's handler runs or the exception is thrown.
 */
package by.zalrezo.re.core.utils

inline fun <R, T : R> ResultState<out T>.getOrElse(onFailure: (exception: Throwable) -> R): R {
    return when (val exception = exceptionOrNull()) {
        null -> value as T
        else -> onFailure(exception)
    }
}

inline fun <R, T> ResultState<out T>.fold(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> R
): R {
    return when (val exception = exceptionOrNull()) {
        null -> onSuccess(value as T)
        else -> onFailure(exception)
    }
}

inline fun ResultState<*>.throwOnFailure() {
    if (value is ResultState.Failure) throw value.exception
}

inline fun <T> ResultState<out T>.getOrThrow(): T {
    throwOnFailure()
    return value as T
}

/**
 * ResultState.failure stores this wrapper, and its presence is what marks a result as failed.
 */
fun createFailure(exception: Throwable): Any = ResultState.Failure(exception)
