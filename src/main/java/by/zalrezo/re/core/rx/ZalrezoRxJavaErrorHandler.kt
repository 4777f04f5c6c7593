/*
 * RxJava error consumer that picks, per exception type, whether to crash, ignore or log. Crashing
 * means handing the throwable to the current thread's uncaught-exception handler.
 */
package by.zalrezo.re.core.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

import java.io.IOException
import java.net.SocketException

import timber.log.Timber

class ZalrezoRxJavaErrorHandler(private val isDebug: Boolean) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        if (isDebug) {
            // Debug builds crash on every error, passing its cause rather than the wrapper when
            // there is one.
            Thread.currentThread()
                .uncaughtExceptionHandler
                .uncaughtException(Thread.currentThread(), e?.cause ?: e)
            return
        }

        var throwable = e
        // Unwraps UndeliverableException, so an IOException carried inside it is ignored below
        // instead of logged.
        if (throwable is UndeliverableException) {
            throwable = e?.cause
        }
        if (throwable is IOException || throwable is SocketException) {
            return
        }
        if (throwable is InterruptedException) {
            return
        }
        // These exception types crash even outside debug builds.
        if (throwable is NullPointerException || throwable is IllegalArgumentException) {
            Thread.currentThread()
                .uncaughtExceptionHandler
                .uncaughtException(Thread.currentThread(), throwable)
            return
        }
        if (throwable is IllegalStateException) {
            Thread.currentThread()
                .uncaughtExceptionHandler
                .uncaughtException(Thread.currentThread(), throwable)
            return
        }

        // Logs the original e, so a wrapped cause is logged inside its UndeliverableException.
        Timber.e(e)
    }
}
