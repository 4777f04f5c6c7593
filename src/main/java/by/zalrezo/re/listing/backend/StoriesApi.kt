/*
 * Declares the stories endpoint and builds its Retrofit client with the default JSON converter. No
 * Result call adapter is registered, so loadStories returns Stories directly and failures surface
 * as thrown exceptions.
 */
package by.zalrezo.re.listing.backend

import by.zalrezo.re.listing.backend.entity.Stories
import app.network.moshi.MoshiConverterFactory as JsonConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import app.annotations.TrackedMethod

interface StoriesApi {

    /**
     * A null parent leaves out the parent parameter, so only platform=android is sent.
     */
    @GET("/zalrezo-stories/v1/stories?platform=android")
    @TrackedMethod
    suspend fun loadStories(@Query("parent") parent: Long?): Stories

    companion object Factory {
        fun create(callFactory: Call.Factory): StoriesApi = Retrofit
            .Builder()
            .callFactory(callFactory)
            .addConverterFactory(JsonConverterFactory.createDefault())
            .baseUrl(ApiUrls.apiUrl)
            .build()
            .create(StoriesApi::class.java)
    }
}
