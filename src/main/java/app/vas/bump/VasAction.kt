/*
 * Lists the MVI actions the VAS bump screen can send: loading one ad's data, info and bottom sheet
 * handling, tab changes, activation and promotion choices, repeating a VAS item and expanding an
 * item.
 */
package app.vas.bump

import ads.actionsheet.BottomSheetAction
import mvi.ViewAction

internal sealed class VasAction : ViewAction() {
    /**
     * Holds the id of the ad whose data should be loaded.
     */
    data class LoadData(val adId: Long) : VasAction()

    data object OnShowInfoClicked : VasAction()

    data object OnHideBottomSheetClicked : VasAction()

    data class OnBottomSheetActionClicked(val action: BottomSheetAction) : VasAction()

    data class OnTabChanged(val tab: VasTab) : VasAction()

    data object OnActivateAndBumpClicked : VasAction()

    data object OnActivateNoBumpRepeatClicked : VasAction()

    data object OnPromoteAdClicked : VasAction()

    data object OnPromoteActivateNoBumpClicked : VasAction()

    data class OnRepeatVasClicked(val vas: FenvaTiaItemInfo) : VasAction()

    /**
     * Names the item to expand by its string id.
     */
    data class OnItemExpandClicked(val itemId: String) : VasAction()
}
