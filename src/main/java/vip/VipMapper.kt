package vip

import app.device.LocaleSource
import app.vas2.VasItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.AppInfo
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.vas.usecases.ColorParser
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import payments.widget.PriceFormatter

/**
 * Maps the VIP products of a response to list items. The ad id and category come from the
 * response's ad info; in dark mode the night colour and icon are used when the server sends them.
 */
class VipMapper(
    private val appInfo: AppInfo,
    private val appLocale: LocaleSource,
    private val priceFormatter: PriceFormatter,
    private val parseColorUseCase: ColorParser,
) {
    fun mapVips(productResponse: NewProductsResponse, comesFrom: ComesFrom?): List<VasItem.VipItem> {
        val adId: Long = productResponse.adInfo.id?.toLongOrNull() ?: 0L
        val adCategory: Long? = productResponse.adInfo.category
        return productResponse.products.mapNotNull { mapVip(it, adId, adCategory) }
    }

    /**
     * Returns null when the product has no name or no price, so such a product is not shown.
     */
    private fun mapVip(product: NewProduct, adID: Long, category: Long?): VasItem.VipItem? {
        val isDarkTheme = appInfo.mode == AppInfo.Mode.DARK
        val params = product.params
        val name = product.name.localizeString(appLocale) ?: return null
        val price = product.defaultGateway.price?.let { priceFormatter.formatRubles(it) } ?: return null
        return VasItem.VipItem(
            id = product.id,
            adID = adID,
            category = category,
            iconUrl = (if (isDarkTheme) params.iconNight ?: params.icon else params.icon) ?: "",
            subType = product.subType,
            title = name,
            headerColor = parseColorUseCase.parseColor(if (isDarkTheme) params.colorNight ?: params.color else params.color),
            description = product.description.localizeString(appLocale) ?: "",
            price = price,
            rawPrice = product.defaultGateway.price ?: "",
            // The server sends flags as the strings "true"/"false" (as StringBooleanAdapter reads them).
            isNew = params.isNew == "true",
            hasPromocode = product.promoCodeInside ?: false,
        )
    }
}
