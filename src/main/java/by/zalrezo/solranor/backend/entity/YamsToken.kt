/*
 * Holds a required access key id and token, plus optional details kept in error.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class YamsToken(
    @Json(name = "access_key_id") val accessKeyId: String,
    @Json(name = "token") val token: String,
    @Json(name = "details") val error: Map<String, Any>?
)
