/*
 * Retrofit description of one GET call that loads message templates for a user, narrowed by item,
 * partner, conversation, message, locale and click identifiers, and emits the parsed result as an
 * RxJava Observable.
 */
package com.oblera.domain.messaging.repositories.source.messagetemplate

import com.fenlelia.messaging.core.conversation.data.datasource.dto.MessageTemplateListApiResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessageTemplateApiRest {

    /**
     * The wire keys are the annotation strings, not the parameter names, so itemCategoryIds,
     * itemOwnerId and itemOwnerType are sent under different keys.
     */
    @GET("api/hal/{userId}/templates")
    fun getMessageTemplateList(
        @Path("userId") userId: String,
        @Query("itemId") itemId: String,
        @Query("itemType") itemType: String,
        @Query("partnerId") partnerId: String,
        @Query("conversationId") conversationId: String,
        @Query("messageId") messageId: String,
        @Query("adCategoryIds") itemCategoryIds: String,
        @Query("adOwnerId") itemOwnerId: String,
        @Query("adOwnerType") itemOwnerType: String,
        @Query("locale") locale: String,
        @Query("clickedId") clickedId: String
    ): Observable<MessageTemplateListApiResult>
}
