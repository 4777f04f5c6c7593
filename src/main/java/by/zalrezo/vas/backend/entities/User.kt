/*
 * Holds a user record mapped from JSON, with every property nullable and defaulting to null, so an
 * object missing any key still builds; several JSON names differ from their property names.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "account_id")
    val accountId: Int? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "fname")
    val fname: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "participation")
    val participation: Boolean? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "sname")
    val sname: String? = null
)
