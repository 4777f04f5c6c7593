/*
 * Holds a list of regions with a status, where success means the status equals TRANS_OK.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionsResponse(
    val status: String,
    val regions: List<LegacyRegion>
) {

  val isSuccess: Boolean get() = status == "TRANS_OK"
}
