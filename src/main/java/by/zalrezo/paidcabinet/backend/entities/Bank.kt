/*
 * A bank's name and bic from JSON, each defaulting when absent.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Bank(
    @Json(name = "name") val name: String = "",
    @Json(name = "bic") val bic: String = ""
)
