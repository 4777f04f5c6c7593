package result

/**
 * Runs ifSuccessful with the value or ifFailed with the exception, whichever this result holds
 * (fold for callers that return nothing).
 */
inline fun <T> Result2<T>.handle(ifSuccessful: (T) -> Unit, ifFailed: (Throwable) -> Unit) {
    fold(ifSuccessful, ifFailed)
}
