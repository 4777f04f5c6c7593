package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import kotlinx.parcelize.Parcelize

/**
 * Buys a package of paid services for the ad.
 */
@Parcelize
object ActionVasPackage : AdActionItem(R.drawable.ic_vas_package, R.string.myads_action_vas_package) {
    override val vasName: String get() = VasType.VAS_PACKAGES.name
}
