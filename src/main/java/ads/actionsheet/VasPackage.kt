/*
 * Singleton menu entry with a null icon color that carries the BuyPackages action and its string
 * resource.
 */
package ads.actionsheet

import icons.VasIcons
import app.icons4.PackageRoundedSquare
import by.zalrezo.resources.R

internal object VasPackage : MenuItem2(
    icon = VasIcons.PackageRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_vas_package,
    action = BottomSheetAction.BuyPackages,
)
