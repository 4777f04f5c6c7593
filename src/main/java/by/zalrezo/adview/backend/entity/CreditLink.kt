/*
 * Holds the credit_link string from the credit data response.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLink(
    @Json(name = "credit_link")
    val link: String
)
