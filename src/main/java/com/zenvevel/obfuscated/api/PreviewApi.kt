/*
 * Retrofit endpoint that downloads a padded JPEG preview of a model at a requested size.
 */
package com.zenvevel.obfuscated.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PreviewApi {

    /**
     * For example, width 200 and height 100 give the segment w200-h100-cpad.
     */
    @GET("files/preview/{modelOwner}/w{width}-h{height}-cpad/{modelId}.jpg")
    suspend fun getPreview(
        @Path("modelId") modelId: String,
        @Path("modelOwner") modelOwner: String,
        @Path("width") width: Int,
        @Path("height") height: Int,
    ): ResponseBody

}
