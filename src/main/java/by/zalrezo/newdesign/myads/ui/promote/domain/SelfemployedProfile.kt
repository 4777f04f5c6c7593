package by.zalrezo.newdesign.myads.ui.promote.domain

import theme.SecondaryIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getProfile

/**
 * Opens self-employed profile info; the icon uses the secondary color, not the default.
 */
data object SelfemployedProfile : MenuItem2(
    icon = getProfile(IconHolderB.TwotoneIcon),
    iconColor = SecondaryIconColor,
    text = R.string.myads_selfemployed_update_status,
    action = MyAdsBottomSheetAction.OpenSelfemployedProfileInfo,
)
