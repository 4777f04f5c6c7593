/*
 * Fetches a feedback token from FeedbackApi on the IO dispatcher and returns the response's token
 * field wrapped in a ResultState.
 */
package by.zalrezo.deactivation.data

import by.zalrezo.deactivation.backend.FeedbackApi
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState

import javax.inject.Inject

class FeedbackInteractor @Inject constructor(
    private val dispatchers: DispatchersProvider,
    private val api: FeedbackApi
) {
    suspend fun getFeedbackToken(): ResultState<String> {
        return result(dispatchers.io) {
            api.getToken().token
        }
    }
}
