package by.zalrezo.re.auth.http.entity

import moshi.Json
import moshi.JsonClass

/**
 * cursor is null both when absent and when explicitly null; the two cases give equal objects.
 */
@JsonClass(generateAdapter = true)
data class LoginHistoryResponse(
    @Json(name = "history")
    val history: List<Session>,
    @Json(name = "cursor")
    val cursor: Long? = null
)
