/*
 * Retrofit endpoint that fetches one file's info by owner and SKU or id.
 */
package com.zenvevel.obfuscated.api

import api.model.ModelResponseBody as ModelResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface FileInfoApi {

    /**
     * Both path values are URL-encoded by Retrofit before substitution.
     */
    @GET("files/info/{owner}/{skuOrId}")
    suspend fun getFileInfo(
        @Path("owner") owner: String,
        @Path("skuOrId") skuOrId: String
    ): Response<ModelResponse>

}
