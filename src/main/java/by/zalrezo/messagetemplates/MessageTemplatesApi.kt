/*
 * Declares a Retrofit endpoint that fetches the message templates for one ad. Its factory builds
 * the endpoint over a caller-supplied OkHttp call factory, with Moshi for JSON and
 * ResultCallAdapterFactory so the suspend call can return Result.
 */
package by.zalrezo.messagetemplates

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.entity.MessageTemplates
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Path

interface MessageTemplatesApi {

    /**
     * adId fills the {ad_id} segment, and the path is resolved against ApiUrls.apiUrl.
     */
    @GET("messaging-templates/v1/messaging/template/{ad_id}")
    suspend fun getTemplates(@Path("ad_id") adId: Long): Result<MessageTemplates>

    companion object Factory {
        fun createApi(callFactory: Call.Factory): MessageTemplatesApi {
            val moshi = Moshi.Builder()
                .build()

            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create<MessageTemplatesApi>()
        }
    }
}
