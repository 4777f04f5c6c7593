/*
 * The bank list reply, where banks has no default and must be present.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class BanksResponse(
    @Json(name = "banks") val banks: List<Bank>
)
