/*
 * Closed set of actions that a menu item can carry. The two bump variants are data classes holding
 * an optional ClickSourceScreen, and every other action is a singleton.
 */
package ads.actionsheet

import by.zalrezo.fenvatia.ui.screen.data.model.ClickSourceScreen

sealed interface BottomSheetAction {
    data object BuyHighlight : BottomSheetAction
    data class BuyBump(val clickSourceScreen: ClickSourceScreen? = null) : BottomSheetAction

    data class ActivateAndBuyBump(val clickSourceScreen: ClickSourceScreen?) : BottomSheetAction

    data object BuyLimits : BottomSheetAction

    data object BuyPackages : BottomSheetAction

    data object BuyVip : BottomSheetAction

    data object BuyRibbon : BottomSheetAction
}
