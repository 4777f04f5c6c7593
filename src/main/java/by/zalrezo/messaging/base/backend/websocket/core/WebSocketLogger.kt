/*
 * Logging contract with separate calls for errors and plain text.
 */
package by.zalrezo.messaging.base.backend.websocket.core

interface WebSocketLogger {
    fun logError(e: Throwable)
    fun log(text: String)
}
