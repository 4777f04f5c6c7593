/*
 * Builds LastMessageEntity values either from a full message response or from the condensed
 * last-message response. Both paths share resolveStatus, so the status depends only on the mine,
 * read and rejected flags.
 */
package app.di.factories

import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import by.zalrezo.messaging.base.backend.entity.LastMessageResponse
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

class LastMessageMapper {

    fun toEntity(item: ConversationMessageResponse): LastMessageEntity =
        LastMessageEntity(
            id = item.messageId,
            preview = when (item.type) {
                MessageTypeResponse.SYSTEM_MESSAGE,
                MessageTypeResponse.INTEGRATION_MESSAGE ->
                    listOfNotNull(
                        item.parameters?.header,
                        item.parameters?.text,
                        item.parameters?.subText,
                        item.parameters?.label
                    ).joinToString(" ")
                else -> item.text
            },
            timestamp = item.createdAt,
            status = resolveStatus(item.isMine, item.read, item.rejected),
            attachmentsCount = item.attachments.size,
            mine = item.isMine,
            read = item.read,
            rejected = item.rejected
        )

    fun toEntityFromResponse(item: LastMessageResponse): LastMessageEntity =
        LastMessageEntity(
            id = item.id,
            preview = item.preview,
            timestamp = item.timestamp,
            status = resolveStatus(item.isMine, item.read, item.rejected),
            attachmentsCount = item.attachmentsCount,
            mine = item.isMine,
            read = item.read,
            rejected = item.rejected
        )

    /**
     * Rejection outranks read for your own messages, so mine, read and rejected together give
     * REJECTED. Incoming messages ignore rejected and become INCOMING_READ or INCOMING.
     */
    fun resolveStatus(isMine: Boolean, read: Boolean, rejected: Boolean) = when {
        isMine && rejected -> MessageEntity.Status.REJECTED
        isMine && read -> MessageEntity.Status.READ
        isMine -> MessageEntity.Status.DELIVERED
        read -> MessageEntity.Status.INCOMING_READ
        else -> MessageEntity.Status.INCOMING
    }
}
