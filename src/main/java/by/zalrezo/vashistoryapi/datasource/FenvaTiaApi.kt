/*
 * Declares the Retrofit endpoint for an ad's transaction history and a factory that wires it to a
 * given call factory. Responses come back as Result through the Result call adapter, and their
 * bodies are parsed by Moshi.
 */
package by.zalrezo.vashistoryapi.datasource

import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import by.zalrezo.vashistoryapi.datasource.model.FenvaTiaResponseDto
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

interface FenvaTiaApi {

    /**
     * Each call builds a new Retrofit instance. The Moshi used here must carry
     * ZonedDateTimeAdapter, or the date_start field in FenvaTiaAtom cannot be parsed.
     */
    companion object FenvaTiaApiFactory {
        fun createFenvaTiaApi(callFactory: Call.Factory): FenvaTiaApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ZonedDateTimeAdapter()).build()))
                .baseUrl(ApiUrls.fenvaTiaBaseUrl())
                .build()
                .create(FenvaTiaApi::class.java)
        }
    }

    /**
     * The ad id fills the {ad_id} segment, so id 42 requests v2/transactions-history/42 relative
     * to the base URL.
     */
    @GET("v2/transactions-history/{ad_id}")
    suspend fun getFenvaTia(
        @Path("ad_id") adId: Long?
    ): Result<FenvaTiaResponseDto>
}
