package logging

import timber.log.Timber

/**
 * Logs non-fatal errors and diagnostic messages through Timber, so they go wherever the planted
 * trees send them (CrashLogTree: the crash reporter's log and recorded exceptions; debug
 * messages stay out of it).
 *
 * Used through the companion: `ErrorLogger.logError(e)`, `ErrorLogger.instance.log(...)`, or with a
 * tag: `ErrorLogger.tag("WebSocket").log(...)`.
 */
open class ErrorLogger protected constructor(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()

    /** A logger whose messages carry the given tag. */
    fun tag(tag: String): ErrorLogger = ErrorLogger(tag)

    fun withTag(tag: String): ErrorLogger = tag(tag)

    // Errors: recorded as exceptions.

    fun logError(throwable: Throwable) = tree().e(throwable)

    fun logError(message: String?) = tree().e(message)

    fun error(throwable: Throwable) = logError(throwable)

    fun error(message: String?) = logError(message)

    fun e(throwable: Throwable) = logError(throwable)

    fun logException(throwable: Throwable) = logError(throwable)

    fun report(throwable: Throwable) = logError(throwable)

    fun log(throwable: Throwable) = logError(throwable)

    fun log(throwable: Throwable, message: String?) = tree().e(throwable, message)

    // Messages: breadcrumbs for the crash log.

    fun log(message: String?) = tree().i(message)

    fun logMessage(message: String?) = log(message)

    fun i(message: String?) = tree().i(message)

    fun info(message: String?) = tree().i(message)

    fun warn(message: String?) = tree().w(message)

    fun debug(message: String?) = tree().d(message)

    fun d(throwable: Throwable) = tree().d(throwable)

    fun d(throwable: Throwable, message: String?) = tree().d(throwable, message)

    /** The untagged logger. */
    companion object LoggerInstance : ErrorLogger(null) {

        val instance: ErrorLogger
            get() = LoggerInstance
    }
}
