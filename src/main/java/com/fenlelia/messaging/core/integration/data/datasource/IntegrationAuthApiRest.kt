/*
 * Retrofit endpoint that posts an auth token request for a user and returns the result as an
 * RxJava Single.
 */
package com.fenlelia.messaging.core.integration.data.datasource

import com.fenlelia.messaging.core.integration.data.datasource.dto.GetIntegrationAuthTokenRequest
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single

interface IntegrationAuthApiRest {

    /**
     * The userId argument fills the {userId} path segment, and the request object is serialized as
     * the body.
     */
    @POST("api/hal/{userId}/thirdpartyintegrations/auth")
    fun getIntegrationFlowUrl(
        @Path("userId") userId: String,
        @Body getIntegrationAuthTokenRequest: GetIntegrationAuthTokenRequest
    ): Single<IntegrationAuthApiResult>
}
