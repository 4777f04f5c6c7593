package app.di.factories

import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

/**
 * Builds a stored message from a backend message, localising warning and reject texts with the
 * current locale.
 */
class MessageEntityMapper(
    val systemMessageParametersEntityConverter: SystemMessageParametersMapper,
    val locale: LocaleSource
) {

    fun toEntity(payload: ConversationMessageResponse, conversation: ConversationEntity): MessageEntity =
        MessageEntity(
            localMessageId = payload.clientMessageId,
            remoteId = payload.messageId,
            isMine = payload.isMine,
            read = payload.read,
            localConversationId = conversation.conversationId,
            createdAt = payload.createdAt,
            text = payload.text,
            type = MessageEntity.Type.fromString(payload.type),
            status = resolveStatus(payload.isMine, payload.read, payload.rejected),
            parameters = systemMessageParametersEntityConverter.toEntity(payload.parameters),
            systemMessageWarningText = payload.parameters?.warnings?.takeIf { it.isNotEmpty() }?.let {
                // Only the first warning is kept; an empty or missing warning list gives null.
                LocalizedValue(
                    textBy = it.first().textBy,
                    textRu = it.first().textRu
                ).localizeString(locale)
            },
            rejectMessageReason = payload.parameters?.rejectReason?.takeIf {
                // The reject reason is dropped unless both language variants are non-blank.
                it.textBy.isNotBlank() && it.textRu.isNotBlank()
            }?.let {
                LocalizedValue(
                    textBy = it.textBy,
                    textRu = it.textRu
                ).localizeString(locale)
            }
        )

    /**
     * Order matters: a rejected own message is REJECTED even if read; incoming messages ignore
     * rejected.
     */
    fun resolveStatus(isMine: Boolean, read: Boolean, rejected: Boolean) =
        when {
            isMine && rejected -> MessageEntity.Status.REJECTED
            isMine && read -> MessageEntity.Status.READ
            isMine -> MessageEntity.Status.DELIVERED
            // Reached only for messages that are not mine.
            read -> MessageEntity.Status.INCOMING_READ
            else -> MessageEntity.Status.INCOMING
        }
}
