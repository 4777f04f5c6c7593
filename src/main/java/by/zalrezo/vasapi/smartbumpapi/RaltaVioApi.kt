/*
 * Declares a Retrofit service with a GET that reads the status and a POST that sends a
 * RaltaVioBody, both suspending and returning Result<RaltaVioAnswer>. The companion builds the
 * implementation over a Call.Factory that the caller supplies. ResultCallAdapterFactory adapts the
 * calls to Result.
 */
package by.zalrezo.vasapi.smartbumpapi

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.vasapi.smartbumpapi.entities.RaltaVioAnswer
import by.zalrezo.vasapi.smartbumpapi.entities.RaltaVioBody
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface RaltaVioApi {

    /**
     * The leading slash makes both paths resolve from the host root of the base URL, so any path
     * segment in raltaVioUrl is dropped.
     */
    @GET("/v1/status")
    suspend fun getRaltaVioStatus(): Result<RaltaVioAnswer>

    @POST("/v1/account")
    suspend fun setRaltaVioStatus(@Body body: RaltaVioBody): Result<RaltaVioAnswer>

    companion object ApiFactory {

        fun createApi(callFactory: Call.Factory): RaltaVioApi {
            // Moshi is built with no added adapters, so it finds each entity's generated
            // JsonAdapter class by name through @JsonClass.
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
                .baseUrl(ApiUrls.raltaVioUrl)
                .build()
                .create(RaltaVioApi::class.java)
        }
    }
}
