/*
 * Singleton menu entry with a null icon color that carries the BuyRibbon action and its string
 * resource.
 */
package ads.actionsheet

import icons.VasIcons
import app.icons4.RibbonRoundedSquare
import by.zalrezo.resources.R

internal data object Ribbon : MenuItem2(
    icon = VasIcons.RibbonRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_ribbon,
    action = BottomSheetAction.BuyRibbon,
)
