/*
 * Forwards the ad id to the API on the provider's IO dispatcher and returns the API's Result as
 * is.
 */
package by.zalrezo.vashistoryapi.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vashistoryapi.datasource.FenvaTiaApi
import by.zalrezo.vashistoryapi.datasource.model.FenvaTiaResponseDto
import kotlinx.coroutines.withContext

class FenvaTiaRepositoryImpl(
    private val fenvaTiaApi: FenvaTiaApi,
    private val dispatchersProvider: DispatcherProvider
) : FenvaTiaRepository {
    override suspend fun getFenvaTiaList(adId: Long?): Result<FenvaTiaResponseDto> {
        // The call runs on the IO dispatcher whatever dispatcher the caller is on.
        return withContext(dispatchersProvider.io) {
            fenvaTiaApi.getFenvaTia(adId)
        }
    }
}
