/*
 * Runs the deactivation calls on the IO dispatcher. deactivateAd sends the form to the older
 * endpoint and wraps the outcome with networkResult into Result2. deactivateAdNew passes the ad id
 * as a path value and returns the Result from the newer endpoint unchanged. Both send the same map
 * from form.toMap().
 */
package by.zalrezo.deactivation.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult
import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.deactivation.backend.DeactivationApiNew
import by.zalrezo.deactivation.backend.DeactivationResponse
import kotlinx.coroutines.withContext
import result.Result2 as ApiResult

class DeactivationRepository internal constructor(
    private val dispatchers: DispatcherProvider,
    private val deactivationApi: DeactivationApi,
    private val deactivationApiNew: DeactivationApiNew,
) {
    suspend fun deactivateAd(form: DeactivationForm): ApiResult<DeactivationResponse> = networkResult(dispatchers.io) {
        deactivationApi.deactivateAd(form.toMap())
    }

    suspend fun deactivateAdNew(advertId: Int, form: DeactivationForm): Result<DeactivationResponse> = withContext(dispatchers.io) {
            // The form's adId is still in the body, alongside advertId in the path.
            deactivationApiNew.myAdDeactivate(advertId, form.toMap())
    }
}
