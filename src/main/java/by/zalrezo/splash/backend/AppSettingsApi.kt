/*
 * Fetches the settings document version.json as a Retrofit suspend call and builds the client for
 * it. create combines the caller's Call.Factory, a Moshi converter from createMoshi and the
 * content API base URL, against which the relative path version.json is resolved.
 */
package by.zalrezo.splash.backend

import app.annotations.TimedMethod
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import by.zalrezo.splash.backend.entity.AppSettings
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface AppSettingsApi {

    @TimedMethod
    @GET("version.json")
    suspend fun settings(): AppSettings

    companion object {
        fun create(callFactory: Call.Factory): AppSettingsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.getContentApiUrl())
                .build()
                .create(AppSettingsApi::class.java)
        }

        /**
         * Registers IntBooleanAdapter next to Moshi's built-in adapters; each call builds a new
         * Moshi instance.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(IntBooleanAdapter())
                .build()
        }
    }
}
