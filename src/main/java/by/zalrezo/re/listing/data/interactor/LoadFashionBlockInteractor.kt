/*
 * Keeps the fashion block for the current category selection in a state flow that observers read
 * through fashionBlock. Each call to loadFashionBlock refreshes the block on the IO dispatcher and
 * replaces the previous value.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import by.zalrezo.re.listing.data.repository.SectionsConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadFashionBlockInteractor(
    private val sectionsConfigRepository: SectionsConfigRepository,
    private val dispatchers: DispatcherProvider,
) {

    private val fashionBlockState = MutableStateFlow<FashionBlockResponse?>(null)
    val fashionBlock: StateFlow<FashionBlockResponse?> = fashionBlockState.asStateFlow()

    suspend fun loadFashionBlock(parentCategoryId: String?, categoryId: String?) {
        withContext(dispatchers.io) {
            // A block is only requested when a parent category is chosen without a subcategory;
            // any other combination, or a failed request, sets the state to null.
            val block = if (parentCategoryId != null && categoryId == null) {
                sectionsConfigRepository.getFashionBlock(parentCategoryId).getOrNull()
            } else {
                null
            }
            fashionBlockState.update { block }
        }
    }
}
