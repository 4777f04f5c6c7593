package app.retry

import by.zalrezo.core.common.AppInfo
import logging.ErrorLogger

/**
 * Logs errors and rethrows them in a debug build ([AppInfo.isDebugBuild]).
 */
class ErrorHandler(private val appInfo: AppInfo) {
    /**
     * Logs [error] and rethrows it if [AppInfo.isDebugBuild] returns true.
     */
    fun reportError(error: Throwable) {
        ErrorLogger.LoggerInstance.logError(error)
        // Logging happens first so the error is recorded even when it is rethrown.
        if (appInfo.isDebugBuild()) throw error
    }
}
