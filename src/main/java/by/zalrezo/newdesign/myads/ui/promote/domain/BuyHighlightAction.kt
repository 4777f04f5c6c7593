/*
 * Highlight purchase menu entry with a null icon color; GetVasItemsUseCase leaves it out for
 * adverts that are already highlighted.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import icons.VasIcons
import app.icons4.HighlightRoundedSquare

internal object BuyHighlightAction : MenuItem2(
    icon = VasIcons.HighlightRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_highlight,
    action = MyAdsBottomSheetAction.BuyHighlight,
)
