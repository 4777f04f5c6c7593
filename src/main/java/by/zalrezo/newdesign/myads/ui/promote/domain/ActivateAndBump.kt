/*
 * Menu entry for deactivated adverts within limits; its action activates the advert and buys a
 * bump, tagged with the ad management popup source.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import app.theme2.Main as FunctionalColor
import icons.VasIcons
import app.icons4.Bump

internal data object ActivateAndBump : MenuItem2(
    icon = VasIcons.Bump,
    iconColor = FunctionalColor,
    text = R.string.myads_action_activate_and_bump,
    action = MyAdsBottomSheetAction.ActivateAndBuyBump(ClickSourceScreen.AD_MANAGEMENT_POPUP),
)
