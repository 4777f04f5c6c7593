/*
 * Fetches localized configs by passing each request to the backend API on the IO dispatcher.
 */
package by.zalrezo.myadsapi.repository.config

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi
import by.zalrezo.myadsapi.backend.model.LocalizedConfigResponse
import kotlinx.coroutines.withContext

class LocalizedConfigRepositoryImpl(
    private val dispatchersProvider: DispatcherProvider,
    private val localizedConfigsApi: LocalizedConfigsApi
): LocalizedConfigRepository {

    /**
     * The API already returns a Result, which is passed back unchanged. withContext only moves the
     * call to the io dispatcher and adds no error handling.
     */
    override suspend fun getConfig(configKey: String): Result<LocalizedConfigResponse> = withContext(dispatchersProvider.io) {
        localizedConfigsApi.getConfig(configKey)
    }
}
