/*
 * Request body for the settings POST, carrying one required activated flag.
 */
package syvetra.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveTra(
    @Json(name = "activated") val activated: Boolean
)
