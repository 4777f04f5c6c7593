/*
 * Declares the Retrofit endpoint that records GDPR acceptance, and a factory that builds it on the
 * shared HTTP client from NetworkApi. Requests use Moshi conversion and the result call adapter.
 * The response body is Unit, so only the status carries meaning.
 */
package by.zalrezo.dataandprivacy.backend

import app.network2.ApiUrls
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import by.zalrezo.re.core.network.NetworkApi
import retrofit2.http.PATCH

interface DataAndPrivacyApi {

    @PATCH("/accounts-mngt/v1/account/gdpr")
    suspend fun acceptGdpr(): Response<Unit>

    companion object DataAndPrivacyApiFactory {
        // Each call builds a separate Retrofit instance and service.
        fun createApi(networkApi: NetworkApi): DataAndPrivacyApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(networkApi.httpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build()
                .create(DataAndPrivacyApi::class.java)
        }
    }
}
