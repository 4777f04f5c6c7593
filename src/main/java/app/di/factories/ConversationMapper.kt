/*
 * Converts backend conversation responses into a ConversationEntity paired with an optional
 * AdEntity. It builds the embedded UserEntity itself and hands the last-message conversion to the
 * injected LastMessageMapper. Both list entry points pass each item through toEntity, so every
 * conversation is mapped the same way.
 */
package app.di.factories

import app.messaging.ConversationWithAd
import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationsResponse
import by.zalrezo.messaging.base.database.entities.AdEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.UserEntity
import java.util.UUID

class ConversationMapper(val lastMessageEntityConverter: LastMessageMapper) {

    /**
     * Each call generates a fresh random localId, so mapping the same response twice gives two
     * different local ids; every mapped conversation starts as ACTIVE.
     */
    fun toEntity(item: ConversationResponse): ConversationWithAd {
        // The ad is optional; without it adId stays null.
        val ad = item.adInfoResponse?.let {
            AdEntity(
                id = it.id,
                name = it.subject,
                imageUrl = it.imageUrl,
                priceByn = it.priceByn,
                priceEur = it.priceEur,
                priceUsd = it.priceUsd,
                remunerationType = it.remunerationType,
                status = it.status,
                showPrice = it.showPrice,
                showSendFeedback = it.showSendFeedback
            )
        }

        // The user's blocking flags come from the conversation response itself; only id, name and
        // avatar come from participantInfo.
        val user = UserEntity(
            id = item.participantInfo.id,
            name = item.participantInfo.name,
            avatarUrl = item.participantInfo.avatarUrl,
            isBlocked = item.isBlocked,
            isMeBlocked = item.isMeBlocked
        )

        val conversation = ConversationEntity(
            localId = UUID.randomUUID().toString(),
            id = item.conversationId,
            adId = ad?.id,
            unreadMessageCount = item.unseen,
            conversationStatus = ConversationEntity.ConversationStatus.ACTIVE,
            type = ConversationEntity.Type.fromResponse(item.type),
            lastMessage = lastMessageEntityConverter.toEntityFromResponse(item.lastMessageResponse),
            markedAsUnread = item.markedAsUnread,
            createdAt = item.createdAt,
            isBlocked = item.isConversationBlocked,
            user = user
        )

        return ConversationWithAd(conversation, ad)
    }

    /**
     * A null conversations list maps to an empty list instead of failing, and an empty list also
     * gives an empty result.
     */
    fun toEntities(conversationsResponse: ConversationsResponse): List<ConversationWithAd> =
        conversationsResponse.conversations?.map {
            toEntity(it)
        } ?: emptyList()

    fun toEntitiesFromList(conversations: List<ConversationResponse>): List<ConversationWithAd> =
        conversations.map {
            toEntity(it)
        }
}
