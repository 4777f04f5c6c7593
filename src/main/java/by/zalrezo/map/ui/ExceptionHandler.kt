/*
 * Coroutine exception handler that reports an uncaught coroutine failure by logging only the
 * exception message through ErrorLogger; the caller supplies the context key.
 */
package by.zalrezo.map.ui

import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A throwable without a message is logged as error=null, and the stack trace is not passed
        // on.
        ErrorLogger.logMessage("error=${exception.message}")
    }
}
