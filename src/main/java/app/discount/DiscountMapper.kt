/*
 * Converts the discounts in a products response into display items, localizing names and
 * descriptions with the app locale.
 */
package app.discount

import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.vasapi.model.Discount
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse

class DiscountMapper(private val appLocale: LocaleSource) {

    fun mapDiscounts(productResponse: NewProductsResponse): List<DiscountItem> {
        // Gives one item per discount in response order; a percent of 20 becomes "-20 %", and a
        // missing name or description becomes an empty string.
        return productResponse.discount.map { discount: Discount ->
            DiscountItem(
                percentage = "-" + discount.percent + " %",
                title = discount.name?.let { localizeString(it, appLocale) } ?: "",
                description = discount.description?.let { localizeString(it, appLocale) } ?: "",
                isPermanent = discount.isPermanent
            )
        }
    }
}
