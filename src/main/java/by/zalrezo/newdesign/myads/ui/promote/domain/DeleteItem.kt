/*
 * Delete entry for an ad; ScheduledDeleteItem reuses its text and Delete action but swaps in a
 * secondary tint and can be disabled.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.DeleteIconColor as DeleteActionIconColor
import by.zalrezo.resources.R
import icons.IconHolderB
import icons4.Bin

object DeleteItem : MenuItem2(
    icon = IconHolderB.Twotone.Bin,
    iconColor = DeleteActionIconColor,
    text = R.string.myads_action_delete,
    action = MyAdsBottomSheetAction.Delete
)
