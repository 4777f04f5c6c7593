/*
 * Loads the welcome promo from the VAS API and maps it into screen items and a discount label,
 * wrapped in a Result.
 */
package by.zalrezo.appnews.ui.domain

import app.mapping.VasPromoMapper
import app.news.model.VasPromoTransferData
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.vasapi.VasApi

class GetWelcomePromoUseCase(
    private val vasApi: VasApi,
    private val formatter: VasPromoMapper
) {

    suspend fun getWelcomePromo(): Result<VasPromoTransferData> {
        // Sits outside runCatching, so an exception thrown here propagates instead of becoming a
        // failed Result.
        val response = vasApi.getVasPromos()
        return runCatching {
            // A missing body or welcome section fails with a ZalrezoBackendException.
            val data = response.getOrThrow()?.welcome ?: throw ZalrezoBackendException()

            val items = formatter.mapWelcome(data)
            // A discount of 15 becomes "-15%"; a null discount stays null.
            val discount = data.discount?.let { "-$it%" }

            VasPromoTransferData(items, discount)
        }
    }
}
