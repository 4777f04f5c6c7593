/*
 * Declares a POST and a GET on the same delivery settings path, plus a factory that builds the
 * service. The POST sends a SyveTra body and returns no data, while the GET decodes a
 * SyveTraResponse. The factory sets the base URL from ApiUrls.apiUrl, uses the caller's call
 * factory, and adds Moshi conversion and a Flow call adapter.
 */
package syvetra.remote

import app.network2.ApiUrls
import retrofit2.Retrofit

import calladapter.FlowCallAdapterFactory

import retrofit2.converter.moshi.MoshiConverterFactory

import okhttp3.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import com.squareup.moshi.Moshi

interface SyveTraApi {

    @POST("/delivery/v2/delivery")
    suspend fun setSyveTraSettings(@Body syveTra: SyveTra)

    @GET("/delivery/v2/delivery")
    suspend fun getSyveTraSettings(): SyveTraResponse

    companion object ServiceFactory {

        fun createService(callFactory: Call.Factory): SyveTraApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .build()
                    )
                )
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(SyveTraApi::class.java)
        }
    }
}
