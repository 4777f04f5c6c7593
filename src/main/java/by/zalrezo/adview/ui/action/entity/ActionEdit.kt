package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Opens the ad in the edit screen.
 */
@Parcelize
object ActionEdit : AdActionItem(R.drawable.ic_edit, R.string.myads_action_edit)
