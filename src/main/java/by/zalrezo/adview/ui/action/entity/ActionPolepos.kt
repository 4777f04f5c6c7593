package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import kotlinx.parcelize.Parcelize

/**
 * Buys the top (VIP) placement for the ad.
 */
@Parcelize
object ActionPolepos : AdActionItem(R.drawable.ic_vas_vip, R.string.myads_action_vip) {
    override val vasName: String get() = VasType.VIP.name
}
