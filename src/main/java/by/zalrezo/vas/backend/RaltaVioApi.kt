/*
 * Declares two suspend endpoints on the service at ApiUrls.raltaVioUrl: a GET of the status and a
 * POST that sends a RaltaVioBody, both answered with a RaltaVioAnswer. createApi builds the
 * Retrofit client that implements them over the caller's Call.Factory.
 */
package by.zalrezo.vas.backend

import app.network2.ApiUrls
import by.zalrezo.vas.backend.entities.RaltaVioAnswer
import by.zalrezo.vas.backend.entities.RaltaVioBody
import calladapter.CoroutineCallAdapterFactory as ApiCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RaltaVioApi {

    @GET("/v1/status")
    suspend fun getRaltaVioStatus(): RaltaVioAnswer

    @POST("/v1/account")
    suspend fun setRaltaVioStatus(@Body body: RaltaVioBody): RaltaVioAnswer

    companion object {
        fun createApi(callFactory: Call.Factory): RaltaVioApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.raltaVioUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .build()
                .create(RaltaVioApi::class.java)
        }
    }
}
