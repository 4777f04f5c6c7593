/*
 * Converts VAS Product models into VasItem.MixedItem cards for display. mapProduct takes the
 * tariff at the product's default gateway index and formats its price. It picks the night or day
 * header color according to AppInfo's dark mode and parses the product type. If the price, icon or
 * type is missing, it returns null. mapProducts applies mapProduct to a list, drops every null
 * result and keeps the order of the rest. It then marks each bump item to start tomorrow.
 */
package vas.mapper

import app.device.LocaleSource
import app.vas2.VasItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.AppInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.model.Product
import by.zalrezo.vas.usecases.ColorParser
import payments.widget.PriceFormatter
import vastype.VasTypeParser

class VasCardMapper(
    private val appLocale: LocaleSource,
    private val parseColorUseCase: ColorParser,
    private val priceFormatter: PriceFormatter,
    private val appInfo: AppInfo,
) {
    private val isDarkMode: Boolean
        get() = appInfo.mode == AppInfo.Mode.DARK

    private fun isDelaySubType(subType: String?): Boolean {
        return subType?.startsWith("delay") == true
    }

    fun mapProduct(
        product: Product,
        adId: Long?,
        category: Long?,
    ): VasItem.MixedItem? {
        val isDarkMode = isDarkMode
        // getOrNull returns null for an index outside the list; for example, index 2 with two
        // payments gives null, and the product is then skipped.
        val gatewayTariff = product.payments.getOrNull(product.defaultGatewayIndex)
        val priceRoubles = gatewayTariff?.totalPrice?.let { price ->
            priceFormatter.formatRubles(price)
        }
        val imageId = product.params.icon

        if (priceRoubles == null || imageId == null) return null

        // Parse color
        val color = parseColorUseCase.parseColor(
            if (isDarkMode) {
                product.params.colorNight
            } else {
                product.params.color
            },
        )

        // An unrecognised product type also causes the product to be skipped instead of mapped to
        // a default type.
        val parsedVasType = VasTypeParser.parse(product.type) ?: return null

        // A null adId becomes -1L. A name that does not localize gives an empty title, while
        // missing descriptions stay null.
        return VasItem.MixedItem(
            id = product.id,
            adID = adId ?: -1L,
            category = category,
            iconUrl = imageId,
            vasType = parsedVasType,
            subType = product.subType,
            title = product.name.localizeString(appLocale) ?: "",
            headerColor = color,
            description = product.params.description?.localizeString(appLocale),
            subDescription = product.params.subDescription?.localizeString(appLocale),
            price = priceRoubles,
            rawPrice = gatewayTariff?.totalPrice ?: "",
            hasPromocode = product.promocodes.isNotEmpty(),
        )
    }

    fun mapProducts(
        products: List<Product>,
        adId: Long?,
        category: Long?,
    ): List<VasItem.MixedItem> {
        // For example, if the middle product of three has no icon, the result holds two items, in
        // their original order.
        return products
            .mapNotNull { product ->
                mapProduct(
                    product,
                    adId,
                    category,
                )
            }
            .map { item ->
                // Force first bump as "tomorrow"
                if (item.vasType == VasType.BUMP) {
                    item.copy(firstBumpTomorrow = true)
                } else {
                    item
                }
            }
    }
}
