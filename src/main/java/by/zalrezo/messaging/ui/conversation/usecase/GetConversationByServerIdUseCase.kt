/*
 * Fetches a conversation by its server id. If the first repository lookup returns null, it waits
 * for the inbox pagination sync and then looks once more.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.dto.Conversation

class GetConversationByServerIdUseCase(
    private val repository: ConversationsRepository,
    private val inboxPaginationSyncer: InboxPaginationSyncer
) {

    suspend fun execute(conversationId: String): Conversation {
        val conversation = repository.getConversationById(conversationId)
        if (conversation != null) {
            return conversation
        }
        inboxPaginationSyncer.awaitSynchronization()
        // A second miss throws IllegalStateException with the id in its message.
        return repository.getConversationById(conversationId) ?: error("Failed to get conversation by server conversation id $conversationId")
    }
}
