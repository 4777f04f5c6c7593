/*
 * Declares the notification-center message endpoints as a Retrofit interface: a paged list fetch,
 * a bulk mark-as-read and a single delete. create plugs in a caller-supplied OkHttp call factory,
 * so that factory's interceptors and settings apply to every request. It also adds a Moshi
 * converter that can read ZonedDateTime and takes the base address from ApiUrls.creApiUrl.
 */
package by.zalrezo.news.base.backend

import by.zalrezo.news.base.backend.model.NewsResponseBE
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import okhttp3.Call
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Query

interface NewsApi {

    companion object {
        fun create(callFactory: Call.Factory): NewsApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(ZonedDateTimeAdapter())
                            .build()
                    )
                )
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(NewsApi::class.java)
    }

    /**
     * Paging works by cursor: pass the next value from an earlier response as nextPage, and a null
     * nextPage leaves the query parameter out. By default the request asks for type "all" with ten
     * items.
     */
    @GET("/notification-center/v1/messages")
    suspend fun getNews(
        @Query("type") type: String = "all",
        @Query("next") nextPage: String? = null,
        @Query("limit") limit: Int = 10
    ): NewsResponseBE

    @HTTP(method = "POST", path = "/notification-center/v1/messages/read", hasBody = true)
    suspend fun markAsRead(@Body params: Map<String, @JvmSuppressWildcards List<String>>): Response<ResponseBody>

    @DELETE("/notification-center/v1/messages")
    suspend fun deleteNewsNotification(@Query("id") id: String): Response<ResponseBody>
}
