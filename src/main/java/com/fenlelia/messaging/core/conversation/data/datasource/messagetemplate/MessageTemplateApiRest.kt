/*
 * Declares a Retrofit endpoint that fetches one user's message templates as an RxJava Single,
 * narrowed by optional item, partner, conversation and locale filters.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.messagetemplate

import com.fenlelia.messaging.core.conversation.data.datasource.dto.MessageTemplateListApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface MessageTemplateApiRest {

    /**
     * Retrofit omits any query parameter whose argument is null; itemCategoryIds travels under the
     * name adCategoryIds.
     */
    @GET("api/hal/{userId}/templates")
    fun getMessageTemplateList(
        @Path("userId") userId: String,
        @Query("itemId") itemId: String?,
        @Query("itemType") itemType: String?,
        @Query("partnerId") partnerId: String?,
        @Query("conversationId") conversationId: String?,
        @Query("messageId") messageId: String?,
        @Query("adCategoryIds") itemCategoryIds: String?,
        @Query("adOwnerId") itemOwnerId: String?,
        @Query("adOwnerType") itemOwnerType: String?,
        @Query("locale") locale: String?,
        @Query("clickedId") clickedId: String?,
    ): Single<MessageTemplateListApiResult>

}
