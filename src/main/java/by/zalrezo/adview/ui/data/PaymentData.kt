/*
 * Carries the category, BYN and USD price strings, remuneration type, and nullable regDate and
 * machineryType.
 */
package by.zalrezo.adview.ui.data

data class PaymentData(
        val category: Long,
        val priceByn: String,
        val priceUsd: String,
        val remunerationType: Int,
        val regDate: String?,
        val machineryType: String?
)
