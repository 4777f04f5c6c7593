/*
 * Retrofit interface that fetches one configuration by key from the localization base URL, parsing
 * it with Moshi into a LocalizedConfigResponse wrapped in Result by ResultCallAdapterFactory. Each
 * call to create builds a new Retrofit instance on the given call factory.
 */
package by.zalrezo.myadsapi.backend

import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

interface LocalizedConfigsApi {

    /**
     * configKey fills the path segment, so key "abc" requests v1/config/abc relative to the base
     * URL.
     */
    @GET("v1/config/{configKey}")
    suspend fun getConfig(
        @Path("configKey") configKey: String
    ): Result<LocalizedConfigResponse>

    companion object {
        fun create(callFactory: Call.Factory): LocalizedConfigsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.getLocalizationUrl())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(LocalizedConfigsApi::class.java)
        }
    }
}
