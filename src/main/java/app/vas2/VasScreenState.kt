/*
 * Immutable snapshot of the VAS screen, holding its loading and error status, discounts, tip, VAS
 * items with the selection, and the ad and origin they were loaded for.
 */
package app.vas2

import app.discount.DiscountItem
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import welrilia.TipAction
import welrilia.WelriLiaItem as WelriLiaItem2

internal data class VasScreenState(
    val showLoading: Boolean = false,
    val error: ZalrezoBackendException? = null,
    val discounts: List<DiscountItem> = emptyList(),
    val tipItem: WelriLiaItem2? = null,
    val vasItems: List<VasItem> = listOf(),
    val selectedVas: VasItem? = null,
    val vasType: VasType? = null,
    val adId: Long? = null,
    val showConfirmButton: Boolean = false,
    val comesFrom: ComesFrom? = null,
    val welriLiaAction: TipAction? = null,
    val vasPromocodeBanner: VasPromocodeBanner? = null,
) {

    /**
     * True when at least one item is a ribbon item, and false for an empty list.
     */
    fun containsVasOption(): Boolean {
        return vasItems.any { it is VasItem.RibbonItem }
    }

    /**
     * Reads each item's isSelected flag rather than the selectedVas field, so the two can
     * disagree.
     */
    fun hasSelectedItem(): Boolean {
        return vasItems.any { it.isSelected }
    }
}
