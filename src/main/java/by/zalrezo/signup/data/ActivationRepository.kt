package by.zalrezo.signup.data

import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.signup.backend.ActivationApi
import by.zalrezo.signup.backend.LegacyResponse

internal class ActivationRepository(
    private val activationApi: ActivationApi,
    private val dispatchers: DispatchersProvider
) {

    /**
     * The API call runs on the IO dispatcher, and any exception it throws is returned as a failed
     * ResultState instead of being thrown.
     */
    suspend fun sendActivationLink(email: String?): ResultState<LegacyResponse> = result(dispatchers.io) {
        activationApi.sendActivationLink(email)
    }
}
