/*
 * Loads the fashion block for a category on the IO dispatcher and passes the API's Result through
 * unchanged, leaving callers to handle success and failure.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.listing.backend.SectionsConfigApi
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import kotlinx.coroutines.withContext

class SectionsConfigRepository(
    private val dispatchers: DispatcherProvider,
    private val sectionsConfigApi: SectionsConfigApi,
) {
    suspend fun getFashionBlock(categoryId: String): Result<FashionBlockResponse> {
        return withContext(dispatchers.io) {
            sectionsConfigApi.getFashionBlock(categoryId)
        }
    }
}
