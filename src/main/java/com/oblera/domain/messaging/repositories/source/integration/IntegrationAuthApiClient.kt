package com.oblera.domain.messaging.repositories.source.integration

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthDTO
import com.oblera.domain.messaging.repositories.mapper.IntegrationAuthDTOMapper
import com.oblera.domain.messaging.repositories.source.integration.request.GetIntegrationAuthTokenRequest as RestGetIntegrationAuthTokenRequest
import io.reactivex.Observable

/**
 * The integration flow URL from the server, mapped to its DTO.
 */
class IntegrationAuthApiClient(
    private val integrationAuthApiRest: IntegrationAuthApiRest,
    private val integrationAuthDTOMapper: IntegrationAuthDTOMapper
) : IntegrationAuthDataSource {

    override fun getIntegrationFlowUrl(
        userId: String,
        getIntegrationAuthTokenRequest: GetIntegrationAuthTokenRequest
    ): Observable<IntegrationAuthDTO> =
        // The REST interface takes the request class of its own package: the same five fields
        integrationAuthApiRest.getIntegrationFlowUrl(userId,
            getIntegrationAuthTokenRequest.let {
                RestGetIntegrationAuthTokenRequest(it.userId, it.itemId, it.itemType, it.partnerId, it.integrationName)
            })
            .map(integrationAuthDTOMapper)
            .toObservable()
}
