/*
 * Red disclaimer that uses the status confirmation title together with the menu-specific
 * description resource.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

object SelfemployedStatusDisclaimer : Disclaimer(
    title = R.string.myads_selfemployed_confirm_status_title,
    static = R.string.myads_selfemployed_confirm_status_menu_description,
    style = Disclaimer.Style.RED
)
