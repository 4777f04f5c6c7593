/*
 * Menu entry for buying service packages with a null icon color; GetVasItemsUseCase places it last
 * in the active menu.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import icons.VasIcons
import app.icons4.PackageRoundedSquare

internal object BuyPackagesAction : MenuItem2(
    icon = VasIcons.PackageRoundedSquare,
    iconColor = null,
    text = R.string.myads_action_vas_package,
    action = MyAdsBottomSheetAction.BuyPackages,
)
