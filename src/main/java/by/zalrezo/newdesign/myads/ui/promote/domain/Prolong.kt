/*
 * Prolong menu entry with the activate icon in the secondary color. Its action is
 * prolong-without-bump, tagged with the ad management popup source.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import app.theme2.SecondaryStyle as SecondaryColor
import icons.IconHolderB
import icons4.Activate

internal data object Prolong : MenuItem2(
    icon = IconHolderB.Twotone.Activate,
    iconColor = SecondaryColor,
    text = R.string.myads_action_prolong,
    action = MyAdsBottomSheetAction.ProlongNoBump(ClickSourceScreen.AD_MANAGEMENT_POPUP),
)
