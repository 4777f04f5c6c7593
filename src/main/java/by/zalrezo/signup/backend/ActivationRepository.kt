package by.zalrezo.signup.backend

import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState

class ActivationRepository(
    private val activationApi: ActivationApi,
    private val dispatchers: DispatchersProvider
) {
    /**
     * Runs the call on the io dispatcher and wraps its outcome in a ResultState rather than
     * throwing.
     */
    suspend fun sendActivationLink(email: String): ResultState<ActivationResponse> = result(dispatchers.io) {
        activationApi.sendActivationLink(email)
    }
}
