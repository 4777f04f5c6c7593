package syvetra.remote

import moshi.Json
import moshi.JsonClass

/**
 * Request body sent to set the delivery flag.
 */
@JsonClass(generateAdapter = true)
data class SyveTra(
    @Json(name = "activated") val activated: Boolean
)
