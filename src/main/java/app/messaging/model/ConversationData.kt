/*
 * Turns a conversation entity into the screen model for a conversation and hands participant and
 * advert conversion to injected mappers. The mapper reads each field once and converts the user
 * info with a flag that tells whether the conversation is a system one. It converts the advert
 * only when one is present and passes the other fields through. The model's derived flags then
 * read only its own type and advert data.
 */
package app.messaging.model

import by.zalrezo.messaging.base.dto.Conversation
import by.zalrezo.messaging.base.dto.ConversationType
import java.time.ZonedDateTime

data class ConversationData(
    val localId: String,
    val serverId: String?,
    val adData: AdInfo2?,
    val userData: ConversationParticipant,
    val conversationType: ConversationType,
    val oldMessagesLoaded: Boolean,
    val creationTime: ZonedDateTime?,
    val isBlocked: Boolean
) {
    /**
     * True for SYSTEM and SYSTEM_WITH_AD; every other type counts as a conversation with a user.
     */
    val isSystemConversation: Boolean
        get() = (conversationType == ConversationType.SYSTEM || conversationType == ConversationType.SYSTEM_WITH_AD)

    /**
     * Without an advert, the conversation never offers feedback.
     */
    val canSendFeedback: Boolean
        get() = adData?.showSendFeedback ?: false

    class ConversationDataMapper(
        private val userConverter: ConversationParticipant.ConversationParticipantMapper,
        private val adConverter: AdInfo2.AdInfoMapper
    ) {
        fun map(conversation: Conversation): ConversationData {
                val serverId: String? = conversation.serverId
                val localId: String = conversation.localId
                val userData: ConversationParticipant = userConverter.map(
                    conversation.userInfo,
                    (conversation.type == ConversationType.SYSTEM || conversation.type === ConversationType.SYSTEM_WITH_AD)
                )
                val adInfo: AdInfo2? = conversation.adInfo
                // A conversation without an advert keeps adData null and never reaches the advert
                // mapper.
                val adData: AdInfo2? = if (adInfo != null) adConverter.map(adInfo) else null
                val type: ConversationType = conversation.type
                val oldMessagesLoaded: Boolean = conversation.oldMessagesLoaded
                val createdAt: ZonedDateTime? = conversation.createdAt
                val isBlocked: Boolean = conversation.isBlocked
        
                return ConversationData(
                    localId,
                    serverId,
                    adData,
                    userData,
                    type,
                    oldMessagesLoaded,
                    createdAt,
                    isBlocked,
                )
        }
    }
}
