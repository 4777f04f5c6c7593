/*
 * Response of the settings GET, wrapping an optional user_data object.
 */
package syvetra.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveTraResponse(
  @Json(name = "user_data") val userData: UserData?
)
