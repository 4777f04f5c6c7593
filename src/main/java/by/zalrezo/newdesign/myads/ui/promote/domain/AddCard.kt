/*
 * Menu entry with a card icon in the secondary color. It fires the add card action and is labeled
 * by a prolong-button string.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import app.theme2.SecondaryStyle as SecondaryColor
import icons.IconHolderB
import icons4.Card

internal data object AddCard : MenuItem2(
    icon = IconHolderB.Twotone.Card,
    iconColor = SecondaryColor,
    text = R.string.myads_re_deactivate_no_card_button_prolong,
    action = MyAdsBottomSheetAction.AddCard,
)
