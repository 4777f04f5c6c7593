/*
 * Holds an account id, contact fields, two name parts and a participation flag; all are optional,
 * null by default, and read or written by Moshi under the given JSON keys.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfo(
    @Json(name = "account_id") val accountId: Long? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "fname") val fname: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "participation") val participation: Boolean? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "sname") val sname: String? = null
)
