/*
 * Defines one shared menu entry with the Main icon color and an ActivateAndBuyBump action that
 * records the ad-management popup as its click source.
 */
package ads.actionsheet

import app.icons4.Bump
import icons.VasIcons
import app.theme2.Main as MainColor
import by.zalrezo.resources.R
import by.zalrezo.fenvatia.ui.screen.data.model.ClickSourceScreen

internal data object ActivateAndBump : MenuItem2(
    icon = VasIcons.Bump,
    iconColor = MainColor,
    text = R.string.myads_action_activate_and_bump,
    action = BottomSheetAction.ActivateAndBuyBump(clickSourceScreen = ClickSourceScreen.AD_MANAGEMENT_POPUP),
)
