/*
 * Holds the payment header view and fills its disclaimer with a pluralized count of adverts.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import android.widget.TextView

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class VasPaymentHeaderHolder: BaseEpoxyHolder() {
    private val disclaimer by bindView<TextView>(R.id.disclaimer)

    /**
     * The count both selects the plural form and fills its format argument, and the resulting
     * phrase is inserted into the disclaimer string.
     */
    fun bind(advertsAmount: Int) {
        disclaimer.text = context.resources.getQuantityString(
            by.zalrezo.vas.limits.R.plurals.adverts_amount,
            advertsAmount,
            advertsAmount
        ).let { context.getString(R.string.vas_payment_header_disclaimer, it) }
    }
}
