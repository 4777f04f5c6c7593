/*
 * Review entry tinted NoTitleBadge; its icon comes from StarIcon.getStar with the sharp icon set,
 * called once when the object initializes.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons3.StarIcon
import app.theme2.NoTitleBadge
import by.zalrezo.resources.R
import icons.IconHolderB

object ReviewItem : MenuItem2(
    icon = StarIcon.getStar(IconHolderB.Sharp),
    iconColor = NoTitleBadge,
    text = R.string.myads_action_review,
    action = MyAdsBottomSheetAction.Review,
)
