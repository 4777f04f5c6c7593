/*
 * Actions the VAS screen handles: loading products for an ad, selecting a VAS item with or without
 * confirming it, confirming the current selection, and opening or closing a bottom sheet for a tip
 * action.
 */
package app.vas2

import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.sharedmodels.entity.vas.VasType
import welrilia.TipAction

internal sealed interface VasScreenAction {

    /**
     * Every field is nullable, and only selectedVasInfo has a default.
     */
    data class LoadProducts(
        val vasType: VasType?,
        val adId: Long?,
        val comesFrom: ComesFrom?,
        val category: Long?,
        val selectedVasInfo: VasInfo? = null,
    ) : VasScreenAction

    data class OnVasSelectClicked(
        val vas: VasItem,
    ) : VasScreenAction

    data class OnVasSelectAndConfirmClicked(
        val vas: VasItem,
    ) : VasScreenAction

    data object OnVasConfirmSelectionClicked : VasScreenAction

    data class OpenWelriLiaBottomSheet(val action: TipAction) : VasScreenAction

    data object CloseWelriLiaBottomSheet : VasScreenAction
}
