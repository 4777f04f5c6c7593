/*
 * Maps a backend message into a MessageEntity attached to a local conversation. It resolves the
 * status from the mine, read and rejected flags and localizes the warning and reject texts through
 * the injected LocaleSource. System parameters are passed to SystemMessageParametersMapper.
 */
package app.di.factories

import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

class MessageEntityMapper(
    val systemMessageParametersEntityConverter: SystemMessageParametersMapper,
    val locale: LocaleSource
) {

    fun toEntity(payload: ConversationMessageResponse, conversation: ConversationEntity): MessageEntity =
        MessageEntity(
            localId = payload.clientMessageId,
            id = payload.messageId,
            mine = payload.isMine,
            read = payload.read,
            localConversationId = conversation.localId,
            timestamp = payload.createdAt,
            message = payload.text,
            type = MessageEntity.Type.fromResponse(payload.type),
            status = resolveStatus(payload.isMine, payload.read, payload.rejected),
            systemMessageParams = systemMessageParametersEntityConverter.toEntity(payload.parameters),
            warning = payload.parameters?.warnings?.takeIf { it.isNotEmpty() }?.let {
                LocalizedValue(
                    by = it.first().textBy,
                    ru = it.first().textRu
                ).localizeString(locale)
            },
            rejectReason = payload.parameters?.rejectReason?.takeIf {
                it.textBy.isNotBlank() && it.textRu.isNotBlank()
            }?.let {
                LocalizedValue(
                    by = it.textBy,
                    ru = it.textRu
                ).localizeString(locale)
            }
        )

    /**
     * Uses the same precedence as LastMessageMapper.resolveStatus: own rejected, own read, own,
     * incoming read, then incoming.
     */
    fun resolveStatus(isMine: Boolean, read: Boolean, rejected: Boolean) =
        when {
            isMine && rejected -> MessageEntity.Status.REJECTED
            isMine && read -> MessageEntity.Status.READ
            isMine -> MessageEntity.Status.DELIVERED
            read -> MessageEntity.Status.INCOMING_READ
            else -> MessageEntity.Status.INCOMING
        }
}
