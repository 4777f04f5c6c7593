/*
 * Holds the company's bundle responses, defaulting to an empty list when the key is absent.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetCompanyBundles(

  @Json(name = "bundles")
  val bundles: List<PaidCabinetCompanyPacketResponse> = emptyList()
)
