/*
 * Loads one ad's buyers on the IO dispatcher and maps them to a BuyersWithAdName.
 */
package by.zalrezo.ratings.ui.ixlevia.data.usecases

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feedbacks.data.FeedbackIxleViaRepository
import feedback4.BuyerFeedbackMapper
import kotlinx.coroutines.withContext
import ixlevia.BuyersWithAdName

class GetBuyersUseCase(
    private val repository: FeedbackIxleViaRepository,
    private val dispatchersProvider: DispatcherProvider,
    private val mapper: BuyerFeedbackMapper
) {

    suspend operator fun invoke(adId: Long): Result<BuyersWithAdName> = withContext(dispatchersProvider.io) {
        val dto = repository.getBuyers(adId)
        // mapCatching passes a repository failure through unchanged and turns an exception thrown
        // by mapModel into a failed Result.
        dto.mapCatching {
            mapper.mapModel(it)
        }
    }
}
