package by.zalrezo.adview.ui.action.entity

import by.zalrezo.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Opens the edit screen to offer the ad by installment.
 */
@Parcelize
object ActionInstallment : AdActionItem(R.drawable.ic_vas_installment, R.string.myads_sell_by_installment)
