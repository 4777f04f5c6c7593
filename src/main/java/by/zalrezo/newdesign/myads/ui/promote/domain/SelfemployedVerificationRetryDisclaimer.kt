/*
 * Red disclaimer that uses the title and description resources for retrying self-employed
 * verification.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.resources.R

object SelfemployedVerificationRetryDisclaimer : Disclaimer(
    title = R.string.myads_selfemployed_retry_verification_title_disclaimer,
    static = R.string.myads_selfemployed_retry_verification_description_disclaimer,
    style = Disclaimer.Style.RED
)
