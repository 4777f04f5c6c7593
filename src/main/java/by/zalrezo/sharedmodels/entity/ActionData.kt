package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An action sent by the backend (deeplinks, promo blocks, dialogs, pushes, web views): its type,
 * such as "open_url" or "open_screen", and the parameters that type reads, such as "url" or "ad_id".
 * It travels between screens as its JSON string.
 */
@JsonClass(generateAdapter = true)
data class ActionData(
    @Json(name = "type")
    val type: String,
    @Json(name = "params")
    val params: Map<String, Any>
)
