/*
 * Edit menu entry built for each call site. It carries the edit button location into the open
 * draft action, using DRAFT_BLOCK when the location is null.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation
import by.zalrezo.resources.R
import app.theme2.Main as MainColor
import icons.IconHolderB
import icons4.Edit

internal data class OpenDraft(val editButtonLocation: EditButtonLocation?) : MenuItem2(
    icon = IconHolderB.Twotone.Edit,
    iconColor = MainColor,
    text = R.string.myads_action_edit,
    action = MyAdsBottomSheetAction.OpenDraft(editButtonLocation ?: EditButtonLocation.DRAFT_BLOCK),
)
