/*
 * Adds helpers over Result2 that unwrap its stored value, rethrow a stored exception, or pass the
 * outcome to a success or failure callback.
 */
package result

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * It returns Any so the Failure wrapper can sit in Result2's untyped value field, and PublishedApi
 * lets public inline functions call it.
 */
@Suppress("NOTHING_TO_INLINE")
@PublishedApi
internal inline fun createFailure(exception: Throwable): Any = Result2.Failure(exception)

inline fun <T> Result2<T>.getOrThrow(): T {
    throwOnFailure()
    @Suppress("UNCHECKED_CAST")
    return value as T
}

@PublishedApi
internal fun Result2<*>.throwOnFailure() {
    if (value is Result2.Failure) throw value.exception
}

@OptIn(ExperimentalContracts::class)
inline fun <R, T> Result2<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (Throwable) -> R
): R {
    contract {
        callsInPlace(onSuccess, InvocationKind.AT_MOST_ONCE)
        callsInPlace(onFailure, InvocationKind.AT_MOST_ONCE)
    }
    
    // A null exception means success, so the stored value is cast to T, and exactly one of the two
    // callbacks runs.
    return when (val exception = exceptionOrNull()) {
        null -> onSuccess(value as T)
        else -> onFailure(exception)
    }
}
