/*
 * Loaded VAS data for the screen, with a lookup of the item to preselect and a check on the VAS
 * type.
 */
package app.vas2

import app.discount.DiscountItem
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import welrilia.WelriLiaItem as WelriLiaItem2

internal data class VasTransferData(
    val discounts: List<DiscountItem> = emptyList(),
    val tipItem: WelriLiaItem2? = null,
    val vasItems: List<VasItem> = emptyList(),
    val vasType: VasType = VasType.NO_VAS,
    val subCategoryId: Long? = null,
    val vasPromocodeBanner: VasPromocodeBanner? = null,
) {

    /**
     * Prefers the item whose id equals productId. With no info or no match, it returns the first
     * item flagged selected, or null.
     */
    fun findSelectedVas(selectedVasInfo: VasInfo?): VasItem? {
        if (selectedVasInfo == null) {
            return vasItems.firstOrNull { it.isSelected }
        } else {
            return vasItems.firstOrNull { it.id == selectedVasInfo.productId }
                ?: vasItems.firstOrNull { it.isSelected }
        }
    }

    /**
     * True only for VAS_PACKAGES and MIXED, so the NO_VAS default gives false.
     */
    fun isPackageOrMixed(): Boolean {
        return vasType == VasType.VAS_PACKAGES || vasType == VasType.MIXED
    }
}
