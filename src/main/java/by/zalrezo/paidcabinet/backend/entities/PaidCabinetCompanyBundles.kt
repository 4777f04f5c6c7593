/*
 * Holds the list under the JSON key "bundles". When that key is absent, deserialization leaves the
 * list empty.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaidCabinetCompanyBundles(
    @Json(name = "bundles") val bundles: List<PaidCabinetCompanyPacketResponse> = emptyList()
)
