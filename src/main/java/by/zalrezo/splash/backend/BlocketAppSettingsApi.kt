/*
 * Repeats AppSettingsApi: the same version.json request, AppSettings result and Moshi setup, with
 * a different base URL. That URL, ApiUrls.bapiApiUrl, is read each time create runs.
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

interface BlocketAppSettingsApi {

    @TimedMethod
    @GET("version.json")
    suspend fun settings(): AppSettings

    companion object {
        /**
         * Each call builds a new Retrofit instance and proxy, and its requests go through the
         * supplied Call.Factory.
         */
        fun create(callFactory: Call.Factory): BlocketAppSettingsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.bapiApiUrl)
                .build()
                .create(BlocketAppSettingsApi::class.java)
        }

        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(IntBooleanAdapter())
                .build()
        }
    }
}
