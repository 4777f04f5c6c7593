/*
 * Maps a JSON object with five optional keys onto nullable fields; any key absent from the JSON
 * leaves its field at the default of null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with ChatAndCallButtonConfigJsonAdapter, which reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class ChatAndCallButtonConfig(
    @Json(name = "hide_call")
    val hideCall: HideCall? = null,
    @Json(name = "hide_web_shop_link")
    val hideWebShopLink: Boolean? = null,
    @Json(name = "hide_chat")
    val hideChat: HideChat? = null,
    @Json(name = "show_call")
    val showCall: ShowCall? = null,
    @Json(name = "show_chat")
    val showChat: ShowChat? = null
)
