/*
 * Fetches a conversation's integration link from the API and maps it into the local
 * ConversationIntegration entity, handing the API's Result to the caller.
 */
package by.zalrezo.messaging.base.data

import by.zalrezo.messaging.base.backend.rest.CustomIntegrationApi
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import kotlin.Result

class IntegrationRepository(
    private val integrationApi: CustomIntegrationApi
) {
    suspend fun getIntegrationInfo(conversationId: String, integrationId: String): Result<ConversationIntegration> {
        val integrationResult = integrationApi.getIntegrationInfo(conversationId = conversationId, linkId = integrationId)
        // mapCatching turns an exception thrown while building the entity into a failed Result,
        // and a missing action gives an empty label and labelUrl.
        return integrationResult.mapCatching { remote ->
            ConversationIntegration(
                id = remote.id,
                label = remote.action?.label ?: "",
                inProgress = remote.inProgress,
                labelUrl = remote.action?.labelUrl ?: ""
            )
        }
    }
}
