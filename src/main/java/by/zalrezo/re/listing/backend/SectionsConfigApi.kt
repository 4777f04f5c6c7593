/*
 * Declares the fashion-block endpoint for a category and builds its Retrofit client, returning
 * responses as Result. Unlike the recommendations client, create takes no Moshi instance and uses
 * the converter's default setup.
 */
package by.zalrezo.re.listing.backend

import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory as JsonConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import app.annotations.TrackedMethod

interface SectionsConfigApi {

    /**
     * categoryId is substituted into the path and URL-encoded by Retrofit's default Path handling.
     */
    @GET("/sections-configs//v1/product-sections/{categoryId}")
    @TrackedMethod
    suspend fun getFashionBlock(
        @Path("categoryId") categoryId: String
    ): Result<FashionBlockResponse>

    companion object Factory {
        fun create(callFactory: Call.Factory): SectionsConfigApi = Retrofit
            .Builder()
            .callFactory(callFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory.createDefault())
            .baseUrl(ApiUrls.apiUrl)
            .build()
            .create(SectionsConfigApi::class.java)
    }
}
