package app.payment2

import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAvailable
import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * Optional fields default to null and adIDArray to an empty list, so any subset can be given.
 */
data class PaymentInfo(
    val vasType: VasType? = null,
    val vasSubtype: String? = null,
    val comesFrom: ComesFrom? = null,
    val category: Long? = null,
    val productID: String? = null,
    val adID: Long? = null,
    val adIDArray: List<Long> = emptyList(),
    val requestId: String? = null,
) {
    /**
     * True when no product and no vas type are set and the source is available.
     */
    fun isVasEligible() = productID == null && comesFrom.isAvailable() && vasType == null
}
