/*
 * Red disclaimer that pairs the no-card prolong title resource with its description resource.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

object NoCardProlongDisclaimer : Disclaimer(
    title = R.string.myads_re_deactivate_no_card_title_prolong,
    static = R.string.myads_re_deactivate_no_card_description_prolong,
    style = Disclaimer.Style.RED)
