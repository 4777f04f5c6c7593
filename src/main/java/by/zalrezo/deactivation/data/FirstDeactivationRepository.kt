/*
 * Posts a user comment to DeactivationApi on the IO dispatcher and reduces the outcome to a
 * success or failure ResultState carrying Unit.
 */
package by.zalrezo.deactivation.data

import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState

import javax.inject.Inject

class FirstDeactivationRepository @Inject internal constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val api: DeactivationApi
) {
    suspend fun sendFeedback(comment: String): ResultState<Unit> {
        val result = result(dispatchersProvider.io) {
            val request = mapOf("comment" to comment)
            api.sendFeedback(request)
        }

        return if (result.isSuccess) {
            ResultState.success(Unit)
        } else {
            // If the failed result holds no exception, a plain Exception is used, so the failure
            // always has a cause.
            ResultState.failure(result.exceptionOrNull() ?: Exception())
        }
    }
}
