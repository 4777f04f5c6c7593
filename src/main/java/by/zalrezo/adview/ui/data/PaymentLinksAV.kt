/*
 * Wraps a list of PaymentLinkAV entries as one value.
 */
package by.zalrezo.adview.ui.data

data class PaymentLinksAV(
        val links: List<PaymentLinkAV>
)
