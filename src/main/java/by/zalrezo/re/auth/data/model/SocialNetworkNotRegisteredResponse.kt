/*
 * Holds two non-null strings under social_email and social_name, each defaulting to an empty
 * string when the key is missing.
 */
package by.zalrezo.re.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialNetworkNotRegisteredResponse(
    @Json(name = "social_email") val email: String = "",
    @Json(name = "social_name") val name: String = ""
)
