package by.zalrezo.dataandprivacy.backend

import jj0.f0_2
import jj0.g0_2
import network.DateModel
import network.NetworkFactory
import retrofit2.http.PATCH

interface DataAndPrivacyApi {

    /**
     * PATCH with no body; acceptance is implied by the authenticated account the client sends.
     */
    @PATCH("/accounts-mngt/v1/account/gdpr")
    suspend fun acceptGdpr(): f0_2<Unit>

    companion object DataAndPrivacyApiFactory {
        // Builds a Retrofit-style client on the shared HTTP client from the given network model.
        fun createApi(networkApi: DateModel): DataAndPrivacyApi {
            return g0_2.b_2()
                .f(networkApi.httpClient())
                .b(lj0.a_2.g())
                .c(NetworkFactory.create())
                .e()
                .b(DataAndPrivacyApi::class.java)
        }
    }
}
