/*
 * Retrofit endpoint that suspends while fetching the conversation list as Conversations.
 */
package by.zalrezo.messaging.backend

import by.zalrezo.messaging.backend.entity.Conversations
import retrofit2.http.GET

interface InboxApi {
    @GET("/v1/conversations")
    suspend fun getConversations(): Conversations
}
