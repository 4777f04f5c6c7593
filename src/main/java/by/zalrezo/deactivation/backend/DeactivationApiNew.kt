/*
 * Declares the newer deactivation endpoint, keyed by the ad's id in the path. Its factory takes
 * any OkHttp call factory, registers IntBooleanAdapter on a fresh Moshi, and adds
 * ResultCallAdapterFactory so the call returns a Result.
 */
package by.zalrezo.deactivation.backend

import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeactivationApiNew {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of apiHostUrl,
     * dropping any path the base URL carries.
     */
    @PUT("/my-items-v2/v1/items/{item_id}/deactivate")
    suspend fun myAdDeactivate(
        @Path("item_id") advertId: Int,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Result<DeactivationResponse>

    companion object NewApiFactory {
        fun createApi(callFactory: Call.Factory): DeactivationApiNew {
            // Moshi checks adapters added here before its built-in ones.
            val moshi = Moshi.Builder().add(IntBooleanAdapter()).build()
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiHostUrl)
                .build()
                .create(DeactivationApiNew::class.java)
        }
    }
}
