/*
 * Looks up the integration flow URL for a user by passing the user id and token request unchanged
 * to one data source, with no caching, write-back or repository pattern involved.
 */
package com.oblera.domain.messaging.repositories.repository

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthDTO
import com.oblera.domain.messaging.repositories.source.integration.GetIntegrationAuthTokenRequest
import com.oblera.domain.messaging.repositories.source.integration.IntegrationAuthDataSource

import io.reactivex.Observable

class IntegrationAuthRepository(
    private val integrationAuthDataSource: IntegrationAuthDataSource
) {
    fun getIntegrationFlowUrl(
        userId: String,
        getIntegrationAuthTokenRequest: GetIntegrationAuthTokenRequest
    ): Observable<IntegrationAuthDTO> =
        integrationAuthDataSource.getIntegrationFlowUrl(userId, getIntegrationAuthTokenRequest)
}
