/*
 * Loads conversation details from the API through ConversationsRepository, passing both the server
 * id and the local id, and runs on the default dispatcher.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import app.messaging.model.ConversationDetails
import kotlinx.coroutines.withContext

class GetConversationUseCase(
    private val repository: ConversationsRepository,
    private val disPatchersProvider: DispatcherProvider
) {

    suspend fun getConversation(conversationId: String, localConversationId: String): ConversationDetails? {
        return withContext(disPatchersProvider.default) {
            // getOrNull turns a failed result into null, so callers get null instead of the
            // failure.
            repository.getConversationFromApi(conversationId, localConversationId).getOrNull()
        }
    }
}
