/*
 * Retrofit request that downloads an attachment by its object path; @Streaming returns the body
 * unbuffered, so the caller must read and close it.
 */
package com.fenlelia.messaging.core.attachment.data.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.Single

interface DownloadFileApiRest {
    @Streaming
    @GET("api/hal/{userId}/attachments/access")
    fun getFile(@Path("userId") userId: String, @Query("objectPath") path: String): Single<ResponseBody>
}
