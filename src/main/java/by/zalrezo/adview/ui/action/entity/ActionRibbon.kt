/*
 * A single shared action row with the ribbon icon and title; vasName reports the name of
 * VasType.RIBBON.
 */
package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import kotlinx.parcelize.Parcelize

/**
 * Buys a ribbon for the ad.
 */
@Parcelize
object ActionRibbon : AdActionItem(R.drawable.ic_vas_ribbon, R.string.myads_action_ribbon) {
    override val vasName: String get() = VasType.RIBBON.name
}
