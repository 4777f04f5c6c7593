/*
 * Wraps the required "banks" list, which, unlike the bank fields, has no default.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaidCabinetBanks(

  @Json(name = "banks")
  val banks: List<PaidCabinetBank>
)
