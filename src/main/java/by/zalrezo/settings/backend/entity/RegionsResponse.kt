/*
 * Holds a status and region list; isSuccess needs status exactly "TRANS_OK".
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionsResponse(
    val status: String,
    val regions: List<LegacyRegion>
) {
    val isSuccess: Boolean
        get() = status == "TRANS_OK"
}
