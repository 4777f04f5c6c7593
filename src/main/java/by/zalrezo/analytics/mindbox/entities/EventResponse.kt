/*
 * Models the reply to an event call for Moshi. Every field is optional and is null when its key is
 * absent.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventResponse(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "errorMessage")
    val errorMessage: String? = null,
    @Json(name = "errorId")
    val errorId: String? = null,
    @Json(name = "httpStatusCode")
    val httpStatusCode: Int? = null

) {
    /**
     * Matches "Success" exactly and case-sensitively, so a null status gives false.
     */
    val isSuccess
        get() = status == "Success"
}
