/*
 * Sends log text and errors to the shared error logger under one tag, which defaults to WebSocket.
 */
package by.zalrezo.messaging.base.backend.websocket.core

import logging.ErrorLogger
import logging.CrashReporterImpl

class TagWebSocketLogger(private val tag: String = "WebSocket") : WebSocketLogger {
    override fun logError(e: Throwable) {
        ErrorLogger.LoggerInstance.withTag(tag).logError(e)
        // Only errors also go to the crash reporter.
        CrashReporterImpl.recordException(e)
    }

    override fun log(text: String) {
        ErrorLogger.LoggerInstance.withTag(tag).log(text)
    }
}
