package by.zalrezo.newdesign.myads.ui.promote.domain

import sharpicons.getStar
import app.theme2.NoTitleBadge
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Review entry with a sharp star icon tinted with NoTitleBadge.
 */
object ReviewItem : MenuItem2(
    icon = getStar(IconHolderB.SharpIcon),
    iconColor = NoTitleBadge,
    text = R.string.myads_action_review,
    action = MyAdsBottomSheetAction.Review,
)
