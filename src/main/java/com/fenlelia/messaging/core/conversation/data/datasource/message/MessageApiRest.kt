/*
 * Declares the Retrofit HTTP endpoints for loading, replying to and marking conversation messages;
 * each returns an RxJava Single that emits one result or an error. Message loads come in two
 * overloads. One addresses a conversation by item type, item id and partner id, and the other by
 * conversation id. Both take a query map that the GetMessageRequest implementations build. A reply
 * posts a ReplyMessageApiRequest body. The two read-marking calls return the raw Response, so
 * callers can check the status without a parsed body.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.dto.MessageApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.dto.ReadMessage
import com.fenlelia.messaging.core.conversation.data.datasource.message.request.ReplyMessageApiRequest
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.Single

internal interface MessageApiRest {

    /**
     * Addresses the conversation without a conversation id; every entry in options is sent as a
     * query parameter.
     */
    @GET("api/hal/{userId}/conversations/{itemType}/{itemId}/{partnerId}/messages")
    fun getConversationMessages(
        @Path("userId") userId: String,
        @Path("itemType") itemType: String,
        @Path("itemId") itemId: String,
        @Path("partnerId") partnerId: String,
        @QueryMap options: Map<String, String>,
    ): Single<ConversationMessagesApiResult>

    /**
     * Has the same result type as the item-based overload, so callers handle both loads alike.
     */
    @GET("api/hal/{userId}/conversations/{conversationId}/messages")
    fun getConversationMessages(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @QueryMap options: Map<String, String>,
    ): Single<ConversationMessagesApiResult>

    @POST("api/hal/{userId}/conversations/{conversationId}/messages")
    fun replyMessage(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @Body apiRequest: ReplyMessageApiRequest,
    ): Single<MessageApiResult>

    /**
     * Marks one message read; the response body is passed through raw inside Response.
     */
    @PUT("api/hal/{userId}/conversations/{conversationId}/messages/{messageId}/read")
    fun setMessageAsRead(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
        @Path("messageId") messageId: String,
        @Body body: ReadMessage,
    ): Single<Response<ResponseBody>>

    /**
     * Unlike setMessageAsRead, this takes no message id and no body, only the conversation path.
     */
    @PUT("api/hal/{userId}/conversations/{conversationId}/read")
    fun setConversationAsRead(
        @Path("userId") userId: String,
        @Path("conversationId") conversationId: String,
    ): Single<Response<ResponseBody>>
}
