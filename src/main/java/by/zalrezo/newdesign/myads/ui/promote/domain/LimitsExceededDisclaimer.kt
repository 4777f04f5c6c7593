/*
 * Yellow disclaimer with title and description strings for exceeded limits.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

internal object LimitsExceededDisclaimer :
    Disclaimer(
        title = R.string.myads_action_limits_exceeded_title,
        static = R.string.myads_action_limits_exceeded_description,
        style = Disclaimer.Style.YELLOW,
    )
