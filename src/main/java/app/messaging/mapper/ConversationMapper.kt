package app.messaging.mapper

import app.messaging.ConversationWithAd
import app.messaging.model.AdInfo2
import app.messaging.model.ConversationDetails
import app.messaging.model.ConversationParams
import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import by.zalrezo.messaging.base.dto.Conversation
import by.zalrezo.messaging.base.dto.ConversationType
import by.zalrezo.messaging.base.dto.Message

internal class ConversationMapper {

    /**
     * Integrations are always empty here; only the server response path in toConversationInfo
     * fills them.
     */
    fun toConversation(entity: ConversationWithAd): Conversation =
        Conversation(
            userInfo = ConversationParams(
                id = entity.user.id,
                name = entity.user.name,
                avatarUrl = entity.user.avatarUrl,
                isBlocked = entity.user.blocked,
                isMeBlocked = entity.user.meBlocked
            ),
            adInfo = entity.advert?.run {
                // The stopped flag is taken straight from isActive, so renaming or inverting
                // either side changes what callers see.
                AdInfo2(
                    adId = id,
                    title = title,
                    image = imageUrl,
                    price = price,
                    status = status,
                    categoryId = category,
                    regionId = region,
                    stopped = isActive
                )
            },
            localId = entity.conversation.localId,
            serverId = entity.conversation.serverId,
            createdDate = entity.conversation.createdAt,
            unseen = entity.conversation.unseen,
            lastMessageId = entity.conversation.lastMessage.id,
            lastMessageTimestamp = entity.conversation.lastMessage.timestamp,
            lastMessageServerId = entity.conversation.lastMessage.serverId,
            timestamp = entity.conversation.timestamp,
            message = entity.conversation.preview,
            lastMessage = entity.conversation.message,
            lastMessageStatus = Message.Status.from(entity.conversation.lastMessage.status),
            lastMessageAttachmentsCount = entity.conversation.lastMessage.attachmentsCount,
            type = ConversationType.from(entity.conversation.type),
            markAsUnread = entity.conversation.markAsUnread,
            oldMessagesLoaded = entity.conversation.oldMessagesLoaded,
            isBlocked = entity.conversation.isBlocked,
            integrations = emptyList()
        )

    /**
     * Block flags come from the conversation, not from the participant record as in
     * toConversation.
     */
    fun toConversationInfo(conversation: ConversationResponse): ConversationDetails {
        val userInfo = ConversationParams(
            id = conversation.participantInfo.id,
            name = conversation.participantInfo.name,
            avatarUrl = conversation.participantInfo.avatarUrl,
            isBlocked = conversation.isBlocked,
            isMeBlocked = conversation.isMeBlocked
        )

        // A missing client conversation id becomes an empty string and a missing ad info counts as
        // not mine, so absent data never yields null.
        return ConversationDetails(
            userInfo = userInfo,
            clientConversationId = conversation.clientConversationId ?: "",
            conversationId = conversation.conversationId,
            isMyAd = conversation.adInfoResponse?.isMine ?: false,
            integrations = conversation.integrations.map {
                // Integrations without an action get empty name and url rather than null.
                ConversationIntegration(
                    id = it.id,
                    inProgress = it.inProgress,
                    actionName = it.action?.label ?: "",
                    actionUrl = it.action?.labelUrl ?: ""
                )
            }
        )
    }
}
