/*
 * Joins ConversationsRepository and InboxPaginationSyncer to resolve a conversation for an ad. The
 * repository answers lookups by ad id and creates conversations. The syncer is awaited between two
 * identical lookups, so the second lookup can see conversations that the inbox sync has added.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.dto.Conversation
import by.zalrezo.messaging.ui.conversation.data.entity.InitializeConversationData
import app.messaging.model.AdInfo2
import app.messaging.model.ConversationParams

class GetConversationByInitializeConversationDataUseCase(
    private val repository: ConversationsRepository,
    private val inboxPaginationSyncer: InboxPaginationSyncer
) {

    /**
     * Looks up the conversation by the ad id of [data], retrying after the inbox has been
     * synchronized; if it is still not found, creates a new conversation.
     */
    suspend fun execute(data: InitializeConversationData): Conversation {
        val conversationByAdId = repository.getCommonConversationByAdId(data.adId)
        if (conversationByAdId != null) {
            return conversationByAdId
        }

        inboxPaginationSyncer.awaitSynchronization()

        val conversation = repository.getCommonConversationByAdId(data.adId)
        if (conversation != null) {
            return conversation
        }

        // The price is passed as its decimal string, so 1500 becomes "1500", and a null price
        // stays null. The status is left null, showPrice is true and showSendFeedback is false.
        val adInfo = AdInfo2(
            id = data.adId,
            header = data.adHeader,
            price = data.adRawPriceByn?.toString(),
            imageUrl = data.adImageUrl,
            status = null,
            showPrice = true,
            showSendFeedback = false,
            remunerationType = data.adRemunerationType
        )

        val conversationParams = ConversationParams(
            data.userId,
            data.userName,
            data.userImageUrl,
            false,
            false
        )

        // This is reached only when both lookups by ad id returned null.
        return repository.create(adInfo, conversationParams)
    }
}
