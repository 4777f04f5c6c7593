/*
 * Declares a Retrofit DELETE call that removes one alert of a conversation, addressed by the user,
 * conversation and alert ids placed in the path.
 */
package com.oblera.domain.messaging.repositories.source.conversationalert

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface ConversationAlertApiRest {
    @DELETE("api/hal/{userId}/conversations/{conversationId}/alerts/{alertId}")
    fun deleteConversationAlert(@Path("userId") userId: String,
                                @Path("conversationId") conversationId: String,
                                @Path("alertId") alertId: String): Call<Response<Void>>
}
