/*
 * Maps internal message types to server type names, passing unmatched types through unchanged.
 */
package com.oblera.domain.messaging.repositories.mapper

class MessageTypeMapper {
    fun executeInternalToServer(type: String): String = when (type) {
        "LOCATION" -> API_LOCATION_MESSAGE
        "TEXT", "IMAGE", "FILE" -> API_TEXT_MESSAGE
        else -> type
    }
}
