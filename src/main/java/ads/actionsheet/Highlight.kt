/*
 * Singleton menu entry with a null icon color that carries the BuyHighlight action and its string
 * resource.
 */
package ads.actionsheet

import app.icons4.HighlightRoundedSquare
import icons.VasIcons
import by.zalrezo.resources.R

internal object Highlight : MenuItem2(
    icon = VasIcons.HighlightRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_highlight,
    action = BottomSheetAction.BuyHighlight,
)
