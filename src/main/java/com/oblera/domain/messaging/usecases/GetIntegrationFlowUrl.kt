package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.DisplayIntegrationAuthMapper
import com.oblera.domain.messaging.IntegrationAuthAgent
import io.reactivex.Observable

/**
 * The URL that starts an integration's authorisation flow for the signed-in user
 * (POST api/hal/{userId}/thirdpartyintegrations/auth through IntegrationAuthAgent), reduced to the
 * flow URL string for display.
 */
class GetIntegrationFlowUrl private constructor(
    private val integrationAuthAgent: IntegrationAuthAgent,
    private val displayIntegrationAuthMapper: DisplayIntegrationAuthMapper
) {

    /** The agent sends the four values as the request's itemId, itemType, partnerId, integrationName. */
    fun execute(itemId: String?, itemType: String?, partnerId: String?, integrationName: String?): Observable<String> =
        integrationAuthAgent.getIntegrationFlowUrl(itemId, itemType, partnerId, integrationName)
            .map(displayIntegrationAuthMapper)

    companion object {
        @JvmStatic
        fun create(
            integrationAuthAgent: IntegrationAuthAgent,
            displayIntegrationAuthMapper: DisplayIntegrationAuthMapper
        ): GetIntegrationFlowUrl = GetIntegrationFlowUrl(integrationAuthAgent, displayIntegrationAuthMapper)
    }
}
