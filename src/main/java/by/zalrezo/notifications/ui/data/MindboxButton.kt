/*
 * Describes a JSON button with text and url, plus an id read from the "uniqueKey" key. Moshi
 * generates its adapter.
 */
package by.zalrezo.notifications.ui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MindboxButton(
    @Json(name = "text")
    val text: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "uniqueKey")
    val id: String
)
