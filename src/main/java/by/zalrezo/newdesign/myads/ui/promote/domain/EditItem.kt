package by.zalrezo.newdesign.myads.ui.promote.domain

import sharpicons.getEditIcon
import theme.DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB

/**
 * Edit entry; always enabled through the MenuItem2 default.
 */
object EditItem : MenuItem2(
    icon = getEditIcon(IconHolderB.SharpIcon),
    iconColor = DefaultIconColor,
    text = R.string.myads_action_edit,
    action = MyAdsBottomSheetAction.Edit,
)
