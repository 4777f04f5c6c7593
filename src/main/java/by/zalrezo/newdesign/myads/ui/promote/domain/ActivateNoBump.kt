package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import colors.SecondaryColor
import icons.IconHolderB
import twotone.Activate

/**
 * Activation without a bump, reporting the management popup as its click source.
 */
internal data object ActivateNoBump : MenuItem2(
    icon = IconHolderB.Twotone.Activate,
    iconColor = SecondaryColor,
    text = R.string.myads_action_activate_no_bump,
    action = MyAdsBottomSheetAction.ActivateNoBump(ClickSourceScreen.AD_MANAGEMENT_POPUP),
)
