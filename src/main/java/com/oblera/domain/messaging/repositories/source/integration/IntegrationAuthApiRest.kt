/*
 * Retrofit interface with a single POST endpoint. It sends a GetIntegrationAuthTokenRequest for
 * one user and emits the IntegrationAuthApiResult as one RxJava Single.
 */
package com.oblera.domain.messaging.repositories.source.integration

import com.oblera.domain.messaging.repositories.model.api.IntegrationAuthApiResult
import com.oblera.domain.messaging.repositories.source.integration.request.GetIntegrationAuthTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IntegrationAuthApiRest {

    /**
     * userId fills the {userId} path segment.
     */
    @POST("api/hal/{userId}/thirdpartyintegrations/auth")
    fun getIntegrationFlowUrl(
        @Path("userId") userId: String,
        @Body getIntegrationAuthTokenRequest: GetIntegrationAuthTokenRequest
    ): Single<IntegrationAuthApiResult>
}
