/*
 * Holds a contact's live presence (status, optional jid, typing flag) with derived typing and
 * connected checks; equality ignores updateAt.
 */
package com.oblera.domain.messaging.database.model

import java.util.Date

data class RealTimeEmbeddedModel(
    val status: String = "unknown",
    val jid: String? = null,
    private val typing: Boolean = false,
    val updateAt: Date = Date()
) {

    val isNonTyping: Boolean
        get() = !isTyping

    /**
     * The status match is case-sensitive, so status "Typing" with the typing flag false gives
     * false.
     */
    val isTyping: Boolean
        get() = typing || "typing" == status

    /**
     * Typing always overrides: status "CONNECTED" counts as connected only while not typing.
     */
    val isConnected: Boolean
        get() = isNonTyping && "connected".equals(status, ignoreCase = true)

    // updateAt is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealTimeEmbeddedModel) return false
        if (status != other.status) return false
        if (jid != other.jid) return false
        return typing == other.typing
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (jid?.hashCode() ?: 0)
        result = 31 * result + typing.hashCode()
        return result
    }

}
