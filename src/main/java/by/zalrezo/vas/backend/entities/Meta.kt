/*
 * Holds values read from JSON: optional Card, Bank and InstallmentCard lists defaulting to null, a
 * balance and a ratio kept as strings defaulting to empty, and a boolean flag defaulting to false.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
  @Json(name = "cards")
  val cards: List<Card>? = null,
  @Json(name = "kuf_balance")
  val kufBalance: String = "",
  @Json(name = "byn_to_kufs_ratio")
  val bynToKufRatio: String = "",
  @Json(name = "banks")
  val banks: List<Bank>? = null,
  @Json(name = "installment_cards")
  val installmentCards: List<InstallmentCard>? = null,
  @Json(name = "is_ab_test")
  val isAbTest: Boolean = false
)
