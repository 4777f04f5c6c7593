package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import by.zalrezo.messaging.base.backend.entity.InfoAreaResponse
import calladapter.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

/**
 * The info area shown above the conversations list (InfoAreaRepository).
 */
interface InfoAreaApi {

    @GET("v1/info_area")
    suspend fun getInfoArea(): InfoAreaResponse

    companion object {
        /**
         * Requests go through the given call factory; the host is the API base URL setting.
         */
        fun create(callFactory: Call.Factory): InfoAreaApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(ApiUrls.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(InfoAreaApi::class.java)
        }
    }
}
