package app.messaging.mapper

import app.account.AccountInfo
import app.messaging.MessageWithConversationAndAttachments
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.base.dto.Message

/**
 * Класс для конвертации сообщений
 */
internal class MessageMapper(
    private val parametersConverter: SystemMessageParametersMapper,
    private val accountInfo: AccountInfo
) {

    /**
     * The avatar shown depends on authorship: own messages use the account avatar, others use the
     * partner avatar.
     */
    fun toMessage(message: MessageWithConversationAndAttachments): Message {
        val entity = message.message

        val isLocalUserAvatar: Boolean = message.message.isMy
        val localId = entity.localId
        val serverId = entity.serverId

        return Message(
            localId = localId,
            serverId = serverId,
            isMy = entity.isMy,
            isRead = entity.read,
            avatarUrl = when (isLocalUserAvatar) {
                true -> accountInfo.avatarUrl
                false -> {
                    message.conversation.partner.avatarUrl
                }
            },
            timestamp = entity.timestamp,
            text = entity.text,
            status = Message.Status.from(entity.status),
            type = Message.Type.from(entity.type),
            parameters = parametersConverter.toParameters(message.message.systemMessageParameters),
            attachments = message.attachments
                .sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }
                .map { Attachment.MAPPER.toAttachment(it) },
            rejectReason = entity.rejectReason,
            warning = entity.warning
        )
    }
}
