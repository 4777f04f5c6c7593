package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Buys highlighting for the ad.
 */
@Parcelize
object ActionHighlight : AdActionItem(R.drawable.ic_vas_highlight, R.string.myads_action_highlight)
