/*
 * A page of login sessions; cursor is optional and defaults to null when the key is absent.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginHistoryResponse(
    @Json(name = "history") val history: List<SessionResponse>,
    @Json(name = "cursor") val cursor: Long? = null,
)
