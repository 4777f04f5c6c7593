/*
 * Singleton BigItem that leaves its icon color and description null and carries a BuyBump action
 * with the default null click source.
 */
package ads.actionsheet

import app.icons4.BumpRoundedSquare
import icons.VasIcons
import by.zalrezo.resources.R

internal data object Bump : BigItem(
    icon = VasIcons.BumpRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_bump,
    action = BottomSheetAction.BuyBump(),
    description = null
)
