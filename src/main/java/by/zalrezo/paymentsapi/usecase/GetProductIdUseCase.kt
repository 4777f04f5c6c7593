/*
 * Finds the product id for a payment. An explicit productID is used as is; otherwise the id is
 * looked up by VAS type and subtype, and every fallback that fails gives an empty string.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.vasapi.repository.vas.VasRepository
import app.payment2.PaymentInfo as PaymentInfo2

class GetProductIdUseCase(
    private val vasRepository: VasRepository
) {

    suspend fun getProductId(paymentInfo: PaymentInfo2): String {
        return paymentInfo.productID ?: run {
            val vasType = paymentInfo.vasType
            val vasSubtype = paymentInfo.vasSubtype
            if (vasType == null || vasSubtype == null) {
                // This returns from getProductId itself, not just from run.
                return ""
            }
            // A failed lookup or a null id gives "". A missing adID is sent as 0.
            vasRepository.getProductBySubtype(
                productType = vasType.title,
                productSubtype = vasSubtype,
                adId = paymentInfo.adID ?: 0,
                screenSource = paymentInfo.comesFrom.getSourceName()
            ).getOrNull()?.id.orEmpty()
        }
    }
}
