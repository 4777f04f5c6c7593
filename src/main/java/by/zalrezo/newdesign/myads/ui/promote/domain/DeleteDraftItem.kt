package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.DeleteIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import twotoneicons.getBinIcon

/**
 * Deletes a draft; same bin icon as DeleteItem but with a distinct action and color.
 */
object DeleteDraftItem : MenuItem2(
    icon = getBinIcon(IconHolderB.TwotoneIcon),
    iconColor = DeleteIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.DeleteDraft
)
