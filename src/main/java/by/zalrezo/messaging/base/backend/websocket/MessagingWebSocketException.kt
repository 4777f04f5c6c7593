package by.zalrezo.messaging.base.backend.websocket

import by.zalrezo.messaging.base.backend.entity.WebSocketError

/**
 * Thrown by MessagingWebSocketApiImpl when the server answers a request with an error; reason
 * carries the server's error code (e.g. MSA0005).
 */
class MessagingWebSocketException(val reason: WebSocketError) : Exception("Messaging websocket error ${reason.code}")
