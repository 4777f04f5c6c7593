/*
 * Holds account data parsed by AccountJsonAdapter, with every field nullable and defaulting to
 * null. The JSON key "id" fills securedId, while "account_id" fills id.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
  @Json(name = "id") val securedId: String? = null,
  @Json(name = "account_id") val id: Long? = null,
  @Json(name = "created_at") val createdAt: String? = null,
  @Json(name = "phone") val verifiedPhone: String? = null,
  @Json(name = "email") val email: String? = null,
  @Json(name = "verified_phone") val isVerified: Boolean? = null,
  @Json(name = "balance") val balance: Int? = null,
)
