/*
 * Converts a VAS API Product into a recommendation item, localizing its name through LocaleSource.
 */
package app.presentation

import adview.model.VasRecommendationItem
import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.model.Product
import vastype.VasTypeParser

class VasProductMapper(
    private val appLocale: LocaleSource
) {

    fun toVasItem(product: Product): VasRecommendationItem {
        // A missing localized name or icon throws IllegalStateException via error rather than
        // producing a partial item; an unknown type becomes NO_VAS instead.
        val name = product.name.localizeString(appLocale) ?: error("product name could not be null")
        val icon = product.params.icon ?: error("product url could not be null")
        val vasType = VasTypeParser.parse(product.type) ?: VasType.NO_VAS
        return VasRecommendationItem(
            productId = product.id,
            title = name,
            iconUrl = icon,
            vasType = vasType,
            vasSubtype = product.subType
        )
    }
}
