/*
 * Holds metadata read from JSON. Each missing key falls back to its default: null for the three
 * lists, an empty string for the two text values and false for the flag.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "cards") val cards: List<Card>? = null,
    @Json(name = "kuf_balance") val kufBalance: String = "",
    @Json(name = "byn_to_kufs_ratio") val bynToKufRatio: String = "",
    @Json(name = "banks") val banks: List<Bank>? = null,
    @Json(name = "installment_cards") val installmentCards: List<InstallmentCard>? = null,
    @Json(name = "is_ab_test") val isAbTest: Boolean = false
)
