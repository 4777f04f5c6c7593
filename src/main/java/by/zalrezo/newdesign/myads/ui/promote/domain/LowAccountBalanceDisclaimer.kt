/*
 * Red disclaimer that pairs a low account balance title with a matching description resource.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

object LowAccountBalanceDisclaimer : Disclaimer(
    title = R.string.my_ads_booking_low_account_balance_title,
    static = R.string.my_ads_booking_low_account_balance_description,
    style = Disclaimer.Style.RED
)
