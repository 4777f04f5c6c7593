package com.oblera.domain.messaging.repositories.source.inbox

import com.oblera.domain.messaging.repositories.model.api.CheckConversationApiResult
import com.oblera.domain.messaging.repositories.model.api.CreateConversationApiResult
import com.oblera.domain.messaging.repositories.model.api.InboxApiResult
import com.oblera.domain.messaging.repositories.source.inbox.request.CreateConversationRequest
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

/**
 * The inbox endpoints (the same ones as com.fenlelia...inbox.data.datasource.InboxApiRest) with
 * this library's result and request classes, which InboxApiClient and FetchAds work on.
 * Every call is scoped to the user given in the userId path segment.
 */
interface InboxApiRest {

    @GET("api/hal/{userId}/conversations?presenceStatus=true")
    fun inboxConversationList(@Path("userId") userId: String, @QueryMap options: Map<String, String>): Observable<InboxApiResult>

    @POST("api/hal/{userId}/conversations/check")
    fun checkConversations(@Path("userId") userId: String, @Body conversationIdList: List<String>): Observable<CheckConversationApiResult>

    @POST("api/hal/{userId}/conversations")
    fun createConversation(@Path("userId") userId: String, @Body request: CreateConversationRequest): Observable<CreateConversationApiResult>

    @DELETE("api/hal/{userId}/conversations/{conversationId}")
    fun deleteConversation(@Path("userId") userId: String, @Path("conversationId") conversationId: String, @Query(value = "bulkRequestId") bulkRequestId: String?): Observable<Response<ResponseBody>>
}
