/*
 * A single shared action row with the bump icon and title; vasName reports the name of
 * VasType.BUMP.
 */
package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import kotlinx.parcelize.Parcelize

/**
 * Buys a bump for the ad.
 */
@Parcelize
object ActionBump : AdActionItem(R.drawable.ic_vas_bump, R.string.myads_action_bump) {
    override val vasName: String get() = VasType.BUMP.name
}
