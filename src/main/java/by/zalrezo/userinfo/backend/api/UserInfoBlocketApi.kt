/*
 * Declares the account-info request and builds a Retrofit client for it. The client is based on
 * BackendUrls.BLOCKET_BASE_URL, uses the caller's call factory, and decodes JSON with a Moshi
 * instance that has two extra adapters registered.
 */
package by.zalrezo.userinfo.backend.api

import network.BlocketEndpoint

import by.zalrezo.sharedmodels.moshi.DateAdapter
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import by.zalrezo.userinfo.backend.entity.BlocketAccountInfo

import by.zalrezo.re.core.backend.BackendUrls

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import com.squareup.moshi.Moshi

import retrofit2.http.GET
import retrofit2.http.Query

interface UserInfoBlocketApi {
    @BlocketEndpoint
    @GET("get_account_info.json")
    suspend fun getUserInfo(@Query("account_id") accountId: Long): BlocketAccountInfo

    companion object {
        /**
         * Adapters added here are consulted before Moshi's built-in ones, so IntBooleanAdapter and
         * DateAdapter take over the types they handle during decoding.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(IntBooleanAdapter())
                .add(DateAdapter())
                .build()
        }

        fun createApi(callFactory: Call.Factory): UserInfoBlocketApi {
            val moshi = createMoshi()

            val moshiConverterFactory = MoshiConverterFactory.create(moshi)

            val retrofitBuilder = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(moshiConverterFactory)
                .baseUrl(BackendUrls.BLOCKET_BASE_URL)

            return retrofitBuilder.build().create(UserInfoBlocketApi::class.java)
        }
    }
}
