/*
 * Runs the repository's integration lookup for one conversation on the dispatcher provider's io
 * context and returns its Result to the suspending caller.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.data.IntegrationRepository
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import kotlinx.coroutines.withContext

class GetCustomIntegrationUseCase(
    private val repository: IntegrationRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getIntegrationInfo(conversationId: String, integrationId: String): Result<ConversationIntegration> =
        withContext(dispatchers.io) {
            repository.getIntegrationInfo(conversationId, integrationId)
        }
}
