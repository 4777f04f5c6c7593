/*
 * Unwraps Result values and turns a failure into a ZalrezoBackendException, wrapping any other
 * exception as its cause and giving null on success.
 */
package app.result

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

fun <T> Result<T>.valueOrNull(): T? = getOrNull()

fun <T> Result<T>.valueOrThrow(): T = getOrThrow()

fun <T> Result<T>.toBackendException(): ZalrezoBackendException? {
  val exception = exceptionOrNull()
  return when (exception) {
    is ZalrezoBackendException -> exception
    null -> null
    else -> ZalrezoBackendException(cause = exception)
  }
}
