/*
 * Fetches a conversation by its local id with no sync retry. It throws IllegalStateException, with
 * the id in the message, when the repository returns null.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.dto.Conversation

class GetConversationByLocalIdUseCase(
    private val repository: ConversationsRepository
) {

    suspend fun execute(conversationId: String): Conversation {
        return repository.getConversationByLocalId(conversationId) ?: error("Failed to get conversation by local conversation id $conversationId")
    }
}
