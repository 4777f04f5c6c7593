/*
 * Prepares VAS items for display alongside an optional promo. When every item has a promocode, the
 * known item kinds are copied with isSelected cleared and a promocode banner is built. Otherwise
 * the list is returned unchanged with no banner.
 */
package app.vas4

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.vasapi.v2endpoints.model.VasPromo
import app.device.LocaleSource
import app.vas2.VasItem
import app.vas2.VasPromocodeBanner

class VasListMapper(
    private val appLocale: LocaleSource,
) {

    fun mapVasItems(
        vasItems: List<VasItem>,
        promo: VasPromo?
    ): Pair<List<VasItem>, VasPromocodeBanner?> {
        // Uses all, so one item without a promocode keeps the list as it is; an empty list
        // satisfies all and still gets a banner.
        val hasAnyPromocode = vasItems.all { it.hasPromocode }
        return if (!hasAnyPromocode) {
            Pair(vasItems, null)
        } else {
            val disabledVasItems = vasItems.map {
                when (it) {
                    is VasItem.BumpItem -> {
                        it.copy(isSelected = false)
                    }

                    is VasItem.VipItem -> {
                        it.copy(isSelected = false)
                    }

                    is VasItem.RibbonItem -> {
                        it.copy(isSelected = false)
                    }

                    is VasItem.PackageItem -> {
                        it.copy(isSelected = false)
                    }

                    is VasItem.MixedItem -> {
                        it.copy(isSelected = false)
                    }

                    else -> {
                        it
                    }
                }
            }
            // A null promo still yields a banner, with a null image URL and an empty name.
            val promoBanner = VasPromocodeBanner(
                promo?.params?.imageUrl,
                promo?.name?.localizeString(appLocale) ?: ""
            )
            Pair(disabledVasItems, promoBanner)
        }
    }
}
