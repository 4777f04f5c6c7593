/*
 * Summarizes a conversation's latest message. id, preview and timestamp may be null, while status
 * reuses MessageEntity.Status.
 */
package by.zalrezo.messaging.base.database.entities

import java.time.ZonedDateTime

data class LastMessageEntity(
        val id: String?,
        val preview: String?,
        val timestamp: ZonedDateTime?,
        val status: MessageEntity.Status,
        val attachmentsCount: Int,
        val mine: Boolean,
        val read: Boolean,
        val rejected: Boolean
) {
    companion object
}
