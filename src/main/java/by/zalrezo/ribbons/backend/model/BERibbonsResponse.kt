/*
 * Top-level ribbons payload: one required list of backend ribbons under the "ribbons" key.
 */
package by.zalrezo.ribbons.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BERibbonsResponse(
    @Json(name = "ribbons") val ribbons: List<BERibbon>,
)
