package app.messaging.model

import by.zalrezo.messaging.base.database.entities.ConversationIntegration

/**
 * A conversation as the server describes it (ConversationMapper.toConversationInfo): the other
 * participant, the conversation ids, whether the ad of the conversation is the user's own and
 * the integrations offered in it.
 */
data class ConversationDetails(
    val userInfo: ConversationParams,
    val clientConversationId: String,
    val conversationId: String,
    val isMyAd: Boolean,
    val integrations: List<ConversationIntegration>
)
