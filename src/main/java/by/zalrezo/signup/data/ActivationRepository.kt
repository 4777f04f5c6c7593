package by.zalrezo.signup.data

import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.signup.backend.ActivationApi
import retrofit2.Response

internal class ActivationRepository(
    private val activationApi: ActivationApi,
    private val dispatchers: DispatchersProvider
) {

    /**
     * The API call runs on the IO dispatcher, and any exception it throws is returned as a failed
     * ResultState instead of being thrown. The API sends the address as the body's "email" (the key the
     * built re-activation request uses, repository.ActivationRepository) and answers with no body.
     */
    suspend fun sendActivationLink(email: String?): ResultState<Response<Unit>> = result(dispatchers.io) {
        activationApi.sendActivationLink(mapOf(KEY_EMAIL to email.orEmpty()))
    }

    private companion object {
        const val KEY_EMAIL = "email"
    }
}
