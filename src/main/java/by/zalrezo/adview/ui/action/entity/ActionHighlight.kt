/*
 * A single shared action row with the highlight icon and title, whose vasName reports the name of
 * VasType.HIGHLIGHT.
 */
package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import kotlinx.parcelize.Parcelize

/**
 * Buys highlighting for the ad.
 */
@Parcelize
object ActionHighlight : AdActionItem(R.drawable.ic_vas_highlight, R.string.myads_action_highlight) {
    override val vasName: String get() = VasType.HIGHLIGHT.name
}
