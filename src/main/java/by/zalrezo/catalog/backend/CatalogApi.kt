/*
 * Declares the Retrofit endpoint that resolves a map of tag strings to catalog tags. It builds the
 * client on the supplied OkHttp call factory, with Moshi converting the request and response
 * bodies.
 */
package by.zalrezo.catalog.backend

import by.zalrezo.catalog.backend.models.CatalogTag
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface CatalogApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of ApiUrls.apiUrl,
     * dropping any path that base URL carries.
     */
    @POST("/catalog/v1/nodes/from-tags?view=taxonomy")
    suspend fun getCatalogTags(@Body tags: Map<String, String>):Map<String,CatalogTag>

    companion object Creator {
        fun create(callFactory: Call.Factory): CatalogApi {
            return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create())
                .callFactory(callFactory)
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(CatalogApi::class.java)
        }
    }
}
