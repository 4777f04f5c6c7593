package by.zalrezo.newdesign.myads.ui.promote.domain

import theme.DeleteActionIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getBinIcon

/**
 * Deletes a published ad, unlike DeleteDraftItem, using the delete-action icon color.
 */
object DeleteItem : MenuItem2(
    icon = getBinIcon(IconHolderB.TwotoneIcon),
    iconColor = DeleteActionIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.Delete
)
