/*
 * Declares the Retrofit endpoints for one user's conversation inbox, each keyed by userId in the
 * path and returned as an RxJava Observable: listing conversations, checking a list of
 * conversation ids, creating a conversation and deleting one.
 */
package com.fenlelia.messaging.core.inbox.data.datasource

import com.fenlelia.messaging.core.conversation.data.datasource.dto.CreateConversationApiResult
import com.fenlelia.messaging.core.inbox.data.datasource.dto.CheckConversationApiResult
import com.fenlelia.messaging.core.inbox.data.datasource.dto.InboxApiResult
import com.fenlelia.messaging.core.inbox.data.datasource.request.CreateConversationRequest
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InboxApiRest {

    /**
     * The presenceStatus=true parameter is fixed in the path, and the options map adds any further
     * query parameters.
     */
    @GET("api/hal/{userId}/conversations?presenceStatus=true")
    fun inboxConversationList(@Path("userId") userId: String, @QueryMap options: Map<String, String>): Observable<InboxApiResult>

    @POST("api/hal/{userId}/conversations/check")
    fun checkConversations(@Path("userId") userId: String, @Body conversationIdList: List<String>): Observable<CheckConversationApiResult>

    @POST("api/hal/{userId}/conversations")
    fun createConversation(@Path("userId") userId: String, @Body request: CreateConversationRequest): Observable<CreateConversationApiResult>

    /**
     * Returns the raw Response with an unparsed body, so callers can read the HTTP status;
     * bulkRequestId is sent as a query parameter.
     */
    @DELETE("api/hal/{userId}/conversations/{conversationId}")
    fun deleteConversation(@Path("userId") userId: String, @Path("conversationId") conversationId: String, @Query(value = "bulkRequestId") bulkRequestId: String): Observable<Response<ResponseBody>>

}
