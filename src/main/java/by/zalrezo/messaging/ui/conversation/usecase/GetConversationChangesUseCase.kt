package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import app.messaging.model.ConversationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes conversation updates and maps each one to [ConversationData],
 * or to null when the conversation is absent.
 */
class GetConversationChangesUseCase(
    private val repository: ConversationsRepository,
    private val converter: ConversationData.ConversationDataMapper,
) {

    /**
     * A null conversation from the repository is passed through as null rather than mapped, so
     * collectors see deletion or absence as a null emission.
     */
    fun observeConversation(id: String): Flow<ConversationData?> =
        repository.getConversation(id)
            .map { it?.let { conversation -> converter.map(conversation) } }
            .distinctUntilChanged()

}
