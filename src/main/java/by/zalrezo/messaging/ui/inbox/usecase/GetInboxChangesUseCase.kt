/*
 * Streams the locally stored active conversations as ConversationData. Each list the repository
 * emits is converted item by item through the factory, so every update yields a new converted
 * list.
 */
package by.zalrezo.messaging.ui.inbox.usecase

import app.messaging.model2.ConversationData
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetInboxChangesUseCase(
    private val conversationDataConverter: ConversationData.ConversationDataFactory,
    private val repository: ConversationsRepository,
) {

    fun getConversations(): Flow<List<ConversationData>> {
        return repository.getLocalActiveConversations().map { data ->
            data.map { conversationDataConverter.create(it) }
        }
    }
}
