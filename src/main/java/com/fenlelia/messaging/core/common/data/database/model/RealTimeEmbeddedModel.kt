/*
 * Holds a real-time presence snapshot: a status string, an optional jid, a typing flag and an
 * update time. isTyping and isConnected derive state from the flag and the status, with typing
 * taking precedence.
 */
package com.fenlelia.messaging.core.common.data.database.model

import java.util.Date

data class RealTimeEmbeddedModel(
    val status: String = "unknown",
    val jid: String? = null,
    private val typing: Boolean = false,
    val updateAt: Date = Date()

) {

    fun isTyping(): Boolean {
        // The typing status match is case-sensitive, unlike the connected check below.
        return typing || "typing" == status
    }

    fun isNonTyping(): Boolean {
        return !isTyping()
    }


    fun isConnected(): Boolean {
        // A typing model is never connected: typing=true with status "CONNECTED" returns false.
        if (isNonTyping()) {
            if ("connected".equals(status, ignoreCase = true)) {
                return true
            }
        }

        return false
    }

    // The update time is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RealTimeEmbeddedModel) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (jid != other.jid) {
            return false
        }
        return typing == other.typing
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (jid?.hashCode() ?: 0)
        result = 31 * result + typing.hashCode()
        return result
    }
}
