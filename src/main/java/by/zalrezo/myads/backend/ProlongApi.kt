/*
 * Retrofit interface that fetches prolong texts from a single JSON file. create builds the client
 * over a caller-supplied OkHttp call factory, using a Moshi converter with default settings.
 */
package by.zalrezo.myads.backend

import by.zalrezo.myads.backend.entities.ProlongTextResponse

import com.squareup.moshi.Moshi

import by.zalrezo.re.core.backend.BackendUrls

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

interface ProlongApi {

    companion object {
        fun create(callFactory: Call.Factory): ProlongApi {
            return Retrofit.Builder()
                    .callFactory(callFactory)
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .baseUrl(BackendUrls.BASE_ZALREZO_URL)
                    .build()
                    .create(ProlongApi::class.java)
        }
    }

    /**
     * A relative path resolved against BASE_ZALREZO_URL. As a suspend function it returns the
     * parsed body, and a non-2xx reply is thrown as an exception.
     */
    @GET("lang_library.json")
    suspend fun getProlongTexts(): ProlongTextResponse
}
