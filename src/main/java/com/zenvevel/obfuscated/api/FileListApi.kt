/*
 * Retrofit endpoint that pages through an owner's files, always sorted by upload time.
 */
package com.zenvevel.obfuscated.api

import api.model.ModelInfoListResponseBody as ModelInfoListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface FileListApi {

    @GET("files?sortBy=uploadedAt")
    suspend fun listFiles(
        @Query("owner", encoded = true) owner: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") jwt: String?
    ): Response<ModelInfoListResponse>

}
