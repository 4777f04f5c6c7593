/*
 * Menu entry with the sharp edit icon in the main color; choosing it dispatches the Edit action.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons3.editIcon
import app.theme2.Main as DefaultIconColor
import by.zalrezo.resources.R
import icons.IconHolderB

object EditItem : MenuItem2(
    icon = IconHolderB.Sharp.editIcon,
    iconColor = DefaultIconColor,
    text = R.string.myads_action_edit,
    action = MyAdsBottomSheetAction.Edit,
)
