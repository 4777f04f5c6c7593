/*
 * A page of Session records with an optional cursor that is null when not sent.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginHistoryResponse(
    @Json(name = "history")
    val history: List<Session>,
    @Json(name = "cursor")
    val cursor: Long? = null
)
