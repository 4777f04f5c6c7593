/*
 * Converts messaging data from two sources into app models: a locally joined conversation with its
 * user and optional ad becomes a Conversation, and a backend ConversationResponse becomes
 * ConversationDetails. The class keeps no state, so both methods can be called in any order and
 * each call builds new objects.
 */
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

class ConversationMapper {

    /**
     * Flattens the joined entity. Participant fields come from user, ad fields from advert, and
     * the rest from conversation and its last message. A missing advert yields adInfo null.
     * Integrations are always set to an empty list here, unlike toConversationInfo, which fills
     * them from the response. Status and type go through their fromEntity converters.
     */
    fun toConversation(entity: ConversationWithAd): Conversation =
        Conversation(
            userInfo = ConversationParams(
                id = entity.user.id,
                name = entity.user.name,
                avatarUrl = entity.user.avatarUrl,
                isBlocked = entity.user.isBlocked,
                isMeBlocked = entity.user.isMeBlocked
            ),
            adInfo = entity.advert?.run {
                // The raw BYN price is passed on; it is formatted where the ad is shown.
                AdInfo2(
                    id = id,
                    header = name,
                    price = priceByn,
                    imageUrl = imageUrl,
                    status = status,
                    showPrice = showPrice,
                    showSendFeedback = showSendFeedback,
                    remunerationType = remunerationType
                )
            },
            localId = entity.conversation.localId,
            serverId = entity.conversation.id,
            createdAt = entity.conversation.createdAt,
            unseen = entity.conversation.unreadMessageCount,
            lastMessageId = entity.conversation.lastMessage.id,
            lastMessagePreview = entity.conversation.lastMessage.preview,
            timestamp = entity.conversation.lastMessage.timestamp,
            lastSyncTS = entity.conversation.lastSyncTS,
            oldestMessageId = entity.conversation.oldestMessageId,
            oldestMessageTS = entity.conversation.oldestMessageTS,
            lastMessageStatus = Message.Status.fromEntity(entity.conversation.lastMessage.status),
            lastMessageAttachmentsCount = entity.conversation.lastMessage.attachmentsCount,
            type = ConversationType.fromEntity(entity.conversation.type),
            markAsUnread = entity.conversation.markedAsUnread,
            oldMessagesLoaded = entity.conversation.oldMessagesLoaded,
            isBlocked = entity.conversation.isBlocked,
            integrations = emptyList()
        )

    /**
     * Builds the details for one conversation from a backend response. A null clientConversationId
     * becomes an empty string, and a missing adInfoResponse makes isMyAd false instead of null.
     */
    fun toConversationInfo(conversation: ConversationResponse): ConversationDetails {
        // Unlike toConversation, the blocked flags are read from the response itself, not from the
        // participant info object.
        val userInfo = ConversationParams(
            id = conversation.participantInfo.id,
            name = conversation.participantInfo.name,
            avatarUrl = conversation.participantInfo.avatarUrl,
            isBlocked = conversation.isBlocked,
            isMeBlocked = conversation.isMeBlocked
        )

        return ConversationDetails(
            userInfo = userInfo,
            clientConversationId = conversation.clientConversationId ?: "",
            conversationId = conversation.conversationId,
            isMyAd = conversation.adInfoResponse?.isMine ?: false,
            integrations = conversation.integrations.map {
                // Integrations without an action get empty label and url rather than null.
                ConversationIntegration(
                    id = it.id,
                    inProgress = it.inProgress,
                    label = it.action?.label ?: "",
                    labelUrl = it.action?.labelUrl ?: ""
                )
            }
        )
    }
}
