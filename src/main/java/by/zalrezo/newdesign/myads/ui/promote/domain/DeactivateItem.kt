/*
 * Plain singleton menu entry, not a data object, that shows the block icon in the main color and
 * dispatches Deactivate.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.icons.basic.Block
import app.theme2.Main as MainColor
import by.zalrezo.resources.R
import icons.IconHolderB

object DeactivateItem : MenuItem2(
    icon = IconHolderB.Block,
    iconColor = MainColor,
    text = R.string.myads_action_deactivate,
    action = MyAdsBottomSheetAction.Deactivate
)
