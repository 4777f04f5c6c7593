/*
 * Turns a stored message, together with its conversation and attachments, into a Message for
 * display. The avatar choice depends on the current account, and system message parameters are
 * handed to the injected SystemMessageParametersMapper.
 */
package app.messaging.mapper

import app.account.AccountInfo
import app.messaging.MessageWithConversationAndAttachments
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.base.dto.Message

/**
 * Класс для конвертации сообщений
 */
class MessageMapper(
    private val parametersConverter: SystemMessageParametersMapper,
    private val accountInfo: AccountInfo
) {

    fun toMessage(message: MessageWithConversationAndAttachments): Message {
        val entity = message.messageEntity

        // Own messages show the signed-in account's avatar, and other messages show the
        // conversation partner's avatar.
        val isLocalUserAvatar: Boolean = message.messageEntity.mine
        val localId = entity.localId
        val serverId = entity.id

        // Attachments are sorted by position in ascending order before mapping. For example,
        // stored positions 2, 0 and 1 come out as 0, 1 and 2.
        return Message(
            localId = localId,
            serverId = serverId,
            isMy = entity.mine,
            read = entity.read,
            userAvatar = when (isLocalUserAvatar) {
                true -> accountInfo.avatarUrl
                false -> {
                    message.conversation.user.avatarUrl
                }
            },
            timestamp = entity.timestamp,
            message = entity.message,
            status = Message.Status.fromEntity(entity.status),
            type = Message.Type.fromEntity(entity.type),
            systemMessageParameters = parametersConverter.toParameters(message.messageEntity.systemMessageParams),
            attachments = message.attachments
                .sortedWith { o1, o2 -> compareValues(o1.position, o2.position) }
                .map { Attachment.MAPPER.fromEntity(it) },
            rejectReason = entity.rejectReason,
            warning = entity.warning
        )
    }
}
