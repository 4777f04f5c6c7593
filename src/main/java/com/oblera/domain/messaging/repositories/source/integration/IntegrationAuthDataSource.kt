package com.oblera.domain.messaging.repositories.source.integration

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthDTO
import io.reactivex.Observable

/**
 * A source of the authorised URL that starts an integration's flow.
 */
interface IntegrationAuthDataSource {
    fun getIntegrationFlowUrl(userId: String, getIntegrationAuthTokenRequest: GetIntegrationAuthTokenRequest): Observable<IntegrationAuthDTO>
}
