/*
 * Entry for drafts that shares the bin icon, delete color and delete text with DeleteItem but
 * dispatches DeleteDraft instead of Delete.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.DeleteIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Bin

object DeleteDraftItem : MenuItem2(
    icon = IconHolderB.Twotone.Bin,
    iconColor = DeleteIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.DeleteDraft
)
