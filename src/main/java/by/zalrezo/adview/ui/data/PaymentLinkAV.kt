/*
 * Describes one payment link: its link, description and label strings, its PaymentItem.Type and an
 * info-button flag.
 */
package by.zalrezo.adview.ui.data

import by.zalrezo.adview.backend.entity.PaymentItem

data class PaymentLinkAV(
        val link: String,
        val description: String,
        val label: String,
        val creditLinkType: PaymentItem.Type,
        val isShowInfoButton: Boolean
)
