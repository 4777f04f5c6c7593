package syvetra.remote

import moshi.Json
import moshi.JsonClass

/**
 * user_data may be absent or null; both produce a null userData.
 */
@JsonClass(generateAdapter = true)
data class SyveTraResponse(
  @Json(name = "user_data") val userData: UserData?
)
