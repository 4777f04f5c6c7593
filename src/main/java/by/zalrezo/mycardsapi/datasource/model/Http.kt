package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so a missing key and a JSON null give the same value.
 */
@JsonClass(generateAdapter = true)
data class Http(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null
)
