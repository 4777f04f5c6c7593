/*
 * Declares the bump entry as a DescribedAction with no icon color; its BuyBump action instance is
 * built once, when the object initializes.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons4.BumpRoundedSquare
import by.zalrezo.resources.R
import icons.VasIcons

data object Bump : DescribedAction(
    icon = VasIcons.BumpRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_bump,
    action = MyAdsBottomSheetAction.BuyBump()
)
