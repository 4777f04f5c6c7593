package by.zalrezo.signup.backend

import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import retrofit2.Response

class ActivationRepository(
    private val activationApi: ActivationApi,
    private val dispatchers: DispatchersProvider
) {
    /**
     * Runs the call on the io dispatcher and wraps its outcome in a ResultState rather than
     * throwing. The address goes in the body's "email" (the key the built re-activation request
     * uses, repository.ActivationRepository); the API answers with no body.
     */
    suspend fun sendActivationLink(email: String): ResultState<Response<Unit>> = result(dispatchers.io) {
        activationApi.sendActivationLink(mapOf(KEY_EMAIL to email))
    }

    private companion object {
        const val KEY_EMAIL = "email"
    }
}
