/*
 * Retrofit endpoint that deletes one alert of a conversation for a user; the three path segments
 * come from the arguments, and the Single emits the bodiless HTTP response.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.conversationalert

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path
import io.reactivex.Single

interface ConversationAlertApiRest {
    @DELETE("api/hal/{userId}/conversations/{conversationId}/alerts/{alertId}")
    fun deleteConversationAlert(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @Path("alertId") alertId: String
    ): Single<Response<Void>>
}
