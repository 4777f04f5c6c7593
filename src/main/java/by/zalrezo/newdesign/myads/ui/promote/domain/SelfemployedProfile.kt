/*
 * Menu entry with the twotone profile icon in the secondary tint that shows the status update text
 * and dispatches OpenSelfemployedProfileInfo.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.SecondaryStyle as SecondaryIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Profile

data object SelfemployedProfile : MenuItem2(
    icon = IconHolderB.Twotone.Profile,
    iconColor = SecondaryIconColor,
    text = R.string.myads_selfemployed_update_status,
    action = MyAdsBottomSheetAction.OpenSelfemployedProfileInfo,
)
