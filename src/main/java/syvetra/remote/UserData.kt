/*
 * User record from the settings response; every field is nullable, so absent or null JSON values
 * are kept as null.
 */
package syvetra.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
  @Json(name = "activated") val activated: Boolean?,
  @Json(name = "delivery_enabled") val isDeliveryEnabled: Boolean?,
  @Json(name = "id") val id: Int?
)
