/*
 * Sealed promo result with one case, OnButtonActionData, which carries an ActionData.
 */
package app.promo

import by.zalrezo.sharedmodels.entity.ActionData
import mvi.BasePaymentResult

sealed class PromoActionEvent : BasePaymentResult() {
    data class OnButtonActionData(val actionData: ActionData) : PromoActionEvent()
}
