package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Opens the deactivation screen for the ad.
 */
@Parcelize
object ActionDeactivate : AdActionItem(R.drawable.ic_ad_deactivate, R.string.myads_action_deactivate)
