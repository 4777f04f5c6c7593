/*
 * Retrofit coroutine endpoints that save and read a user's auto-reply configuration at the same
 * path.
 */
package com.fenlelia.messaging.core.autoreply.data.datasource

import com.fenlelia.messaging.core.conversation.data.datasource.dto.AutoReplyConfigurationApiRequest
import com.fenlelia.messaging.core.conversation.data.datasource.dto.AutoReplyConfigurationApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AutoReplyApiRest {
    /**
     * Because this returns Response<Void>, error statuses do not throw, so the caller must check
     * isSuccessful.
     */
    @POST("api/users/{userId}/auto_replies_config")
    suspend fun saveAutoReplyConfig(
        @Path("userId") userId: String,
        @Body autoReplyConfigurationApiRequest: AutoReplyConfigurationApiRequest,
    ): Response<Void>

    /**
     * Because this returns the body directly, a non-2xx status throws HttpException.
     */
    @GET("api/users/{userId}/auto_replies_config")
    suspend fun getAutoReplyConfig(
        @Path("userId") userId: String,
    ): AutoReplyConfigurationApiResult
}
