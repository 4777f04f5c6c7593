/*
 * Retrofit interface for a user's conversation messages: fetching message pages, posting a reply,
 * and marking one message or a whole conversation as read. Each call emits a single result as an
 * RxJava Single. The request classes in this package choose which fetch overload to call and build
 * the query map it receives.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.model.api.MessageApiResult
import com.oblera.domain.messaging.repositories.model.api.ReadMessage
import com.oblera.domain.messaging.repositories.source.message.request.ReplyMessageApiRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.Response

interface MessageApiRest {

    /**
     * Fetches messages by a known conversation id. Each map entry becomes a query parameter, so
     * the caller's map sets the paging anchor and direction.
     */
    @GET("api/hal/{userId}/conversations/{conversationId}/messages")
    fun getConversationMessages(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @QueryMap options: Map<String, String>
    ): Single<ConversationMessagesApiResult>

    /**
     * Overload for when no conversation id is at hand: the conversation is addressed by item type,
     * item id and partner id in the path.
     */
    @GET("api/hal/{userId}/conversations/{itemType}/{itemId}/{partnerId}/messages")
    fun getConversationMessages(
        @Path("userId") userId: String,
        @Path("itemType") itemType: String,
        @Path("itemId") itemId: String,
        @Path("partnerId") partnerId: String,
        @QueryMap options: Map<String, String>
    ): Single<ConversationMessagesApiResult>

    @POST("api/hal/{userId}/conversations/{conversationId}/messages")
    fun replyMessage(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @Body apiRequest: ReplyMessageApiRequest
    ): Single<MessageApiResult>

    /**
     * The read calls return the raw Response, so a non-success status arrives as a value rather
     * than an error, and the caller must check it.
     */
    @PUT("api/hal/{userId}/conversations/{conversationId}/messages/{messageId}/read")
    fun setMessageAsRead(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @Path("messageId") messageId: String,
        @Body body: ReadMessage
    ): Single<Response<ResponseBody>>

    @PUT("api/hal/{userId}/conversations/{conversationId}/read")
    fun setConversationAsRead(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String
    ): Single<Response<ResponseBody>>
}
