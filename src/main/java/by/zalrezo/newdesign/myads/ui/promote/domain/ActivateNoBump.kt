/*
 * Menu entry that activates an advert without a bump. It uses the secondary color and tags its
 * action with the ad management popup source.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import app.theme2.SecondaryStyle as SecondaryColor
import icons.IconHolderB
import icons4.Activate

internal data object ActivateNoBump : MenuItem2(
    icon = IconHolderB.Twotone.Activate,
    iconColor = SecondaryColor,
    text = R.string.myads_action_activate_no_bump,
    action = MyAdsBottomSheetAction.ActivateNoBump(ClickSourceScreen.AD_MANAGEMENT_POPUP),
)
