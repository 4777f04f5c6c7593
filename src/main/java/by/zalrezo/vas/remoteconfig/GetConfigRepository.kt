/*
 * Fetches a localized config by key, runs the API call on the IO dispatcher and returns the API's
 * Result unchanged to the suspending caller.
 */
package by.zalrezo.vas.remoteconfig

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi
import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import kotlinx.coroutines.withContext

class GetConfigRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val configsApi: LocalizedConfigsApi
) {

    suspend fun getConfig(configKey: String): Result<LocalizedConfigResponse> = withContext(dispatchersProvider.io) {
        configsApi.getConfig(configKey)
    }
}
