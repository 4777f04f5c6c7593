package ribbon

import app.device.LocaleSource
import app.vas2.VasItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.AppInfo
import by.zalrezo.vas.usecases.ColorParser
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import payments.widget.PriceFormatter

/**
 * Maps the ribbon products of a response to list items; the ribbon colour is the product colour
 * (the night one in dark mode when the server sends it).
 */
class RibbonMapper(
    private val appInfo: AppInfo,
    private val appLocale: LocaleSource,
    private val priceFormatter: PriceFormatter,
    private val parseColorUseCase: ColorParser,
) {
    fun mapRibbons(productResponse: NewProductsResponse): List<VasItem.RibbonItem> {
        val adId: Long = productResponse.adInfo.id?.toLongOrNull() ?: 0L
        return productResponse.products.mapNotNull { mapRibbon(it, adId) }
    }

    /**
     * Returns null when the product has no name or no price, so such a product is not shown.
     */
    private fun mapRibbon(product: NewProduct, adID: Long): VasItem.RibbonItem? {
        val isDarkTheme = appInfo.mode == AppInfo.Mode.DARK
        val params = product.params
        val name = product.name.localizeString(appLocale) ?: return null
        val price = product.defaultGateway.price?.let { priceFormatter.formatRubles(it) } ?: return null
        return VasItem.RibbonItem(
            id = product.id,
            adID = adID,
            subType = product.subType,
            title = name,
            price = price,
            rawPrice = product.defaultGateway.price ?: "",
            ribbonColor = parseColorUseCase.parseColor(if (isDarkTheme) params.colorNight ?: params.color else params.color),
            hasPromocode = product.promoCodeInside ?: false,
        )
    }
}
