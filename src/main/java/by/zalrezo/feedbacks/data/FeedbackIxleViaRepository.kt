/*
 * Forwards a buyers lookup for an ad id to the buyers API and returns its Result unchanged.
 */
package by.zalrezo.feedbacks.data

import by.zalrezo.feedbacks.backend.FeedbackBuyersApi
import by.zalrezo.feedbacks.backend.model.buyers.BuyersResponse

class FeedbackIxleViaRepository(private val api: FeedbackBuyersApi) {

    suspend fun getBuyers(adId: Long) : Result<BuyersResponse> {
        return api.getBuyers(adId)
    }
}
