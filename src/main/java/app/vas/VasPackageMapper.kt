/*
 * Turns a VAS products response into package items for display. mapProducts passes each product
 * through mapProduct, drops those lacking a localized name, description or price, and fails if
 * none remain. It appends a free no-promotion package when the flow comes from ad editing or
 * insertion. mapProduct picks the night colour in dark mode, formats the price and builds option
 * rows from the bump, highlight and vip counts via buildOptionsList.
 */
package app.vas

import app.device.LocaleSource
import app.icons4.BumpRoundedSquare
import app.icons4.HighlightRoundedSquare
import app.icons4.VipRoundedSquare
import app.resources.StringProvider
import app.theme2.SecondaryRole
import app.vas2.VasItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.AppInfo
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.usecases.ColorParser
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import icons.VasIcons
import payments.widget.PriceFormatter
import vaspackage.PackageOption

class VasPackageMapper(
    private val appInfo: AppInfo,
    private val appLocale: LocaleSource,
    private val resources: StringProvider,
    private val priceFormatter: PriceFormatter,
    private val parseColorUseCase: ColorParser,
) {
    fun mapProducts(
        productResponse: NewProductsResponse,
        comesFrom: ComesFrom?
    ): List<VasItem.PackageItem> {
        // Missing or non-numeric ad ids become 0, for example "abc" gives 0L. A missing category
        // also becomes 0.
        val adId: Long = productResponse.adInfo.id?.toLongOrNull() ?: 0L
        val adCategory: Long = productResponse.adInfo.category ?: 0L

        val packages = mutableListOf<VasItem.PackageItem>()
        productResponse.products.forEach { responseProduct ->
            mapProduct(responseProduct, adId, adCategory)?.let { packages.add(it) }
        }

        // This check runs before the no-promotion package is added, so a response whose products
        // all map to null throws even in edit or insertion flows.
        if (packages.isEmpty()) throw IllegalStateException("packages list is empty")

        // apply changes the list in place, and toList then returns a separate read-only list.
        return packages.apply {
            if (comesFrom.isAdEditOrInsertion()) {
                add(createNoPromotionPackage(adCategory))
            }
        }.toList()
    }

    fun mapProduct(
        product: NewProduct,
        adID: Long,
        category: Long,
    ): VasItem.PackageItem? {
        val isDarkTheme = appInfo.mode == AppInfo.Mode.DARK
        val name = product.name.localizeString(appLocale)
        val description = product.description.localizeString(appLocale)
        // In dark mode colorNight wins and color is the fallback; in other modes colorNight is
        // ignored.
        val bgColorString = if (isDarkTheme) product.params.colorNight ?: product.params.color else product.params.color
        val bgColor = parseColorUseCase.parseColor(bgColorString)
        val priceRubles = product.defaultGateway.price
        val price = priceRubles?.let { priceFormatter.formatRubles(it) }
        // A missing name, description or price drops the product, and mapProducts skips the null.
        return if (name != null && description != null && price != null) {
            VasItem.PackageItem(
                id = product.id,
                adID = adID,
                subType = product.subType,
                category = category,
                title = name,
                description = description,
                price = price,
                rawPrice = product.defaultGateway.price ?: "",
                packagePartItems = buildOptionsList(
                    bump = product.params.bump,
                    highlight = product.params.highlight,
                    vip = product.params.vip
                ),
                hasPromocode = product.promoCodeInside ?: false,
                containerColor = bgColor
            )
        } else null
    }

    /**
     * Each non-null count adds one option, in the order bump, highlight, vip, and the count both
     * selects the plural form and fills it. For example, bump 3, highlight null and vip 1 give two
     * options, bump then vip. A count of 0 still adds an option.
     */
    fun buildOptionsList(
        bump: Int?,
        highlight: Int?,
        vip: Int?,
    ): List<PackageOption> {
        return buildList {
            // Only the bump option sets isFirstBumpTomorrow to true.
            bump?.let {
                add(
                    PackageOption(
                        title = resources.getQuantityString(
                            R.plurals.vas_7day_bump_every_day,
                            it,
                            it
                        ),
                        icon = VasIcons.BumpRoundedSquare,
                        isFirstBumpTomorrow = true,
                    )
                )
            }
            highlight?.let {
                add(
                    PackageOption(
                        title = resources.getQuantityString(
                            R.plurals.vas_7day_highlight,
                            it,
                            it
                        ),
                        icon = VasIcons.HighlightRoundedSquare,
                        isFirstBumpTomorrow = false,
                    )
                )
            }
            vip?.let {
                add(
                    PackageOption(
                        title = resources.getQuantityString(
                            R.plurals.vas_3day_vip,
                            it,
                            it
                        ),
                        icon = VasIcons.VipRoundedSquare,
                        isFirstBumpTomorrow = false,
                    )
                )
            }
        }
    }

    /**
     * The no-promotion item has null ids, empty price strings and no options. It carries the
     * NO_VAS title as its subtype and uses the secondary role colour.
     */
    fun createNoPromotionPackage(category: Long): VasItem.PackageItem {
        return VasItem.PackageItem(
            id = null,
            adID = null,
            subType = VasType.NO_VAS.title,
            category = category,
            title = resources.getString(R.string.vas_without_promotion_views),
            description = resources.getString(R.string.vas_without_promote_package),
            price = "",
            rawPrice = "",
            packagePartItems = emptyList(),
            containerColor = SecondaryRole
        )
    }
}
