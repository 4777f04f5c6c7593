/*
 * Menu entry for selling by installment with a null icon color; the icon is passed by position and
 * the other arguments by name.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R
import icons.VasIcons
import app.icons4.InstallmentRoundedSquare

internal object InstallmentAction : MenuItem2(
    VasIcons.InstallmentRoundedSquare,
    text = R.string.myads_sell_by_installment,
    iconColor = null,
    action = MyAdsBottomSheetAction.Installment,
)
