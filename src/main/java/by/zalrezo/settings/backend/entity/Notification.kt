/*
 * Holds one notification setting read from JSON, mapping wire keys such as display_title onto
 * Kotlin properties for a generated Moshi adapter.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "channel")
    val channel: String,
    @Json(name = "display_title")
    val text: String,
    @Json(name = "name")
    val name: String
) {

    /**
     * Named values for the channel property; the data class itself accepts any string there.
     */
    companion object {
        const val CHANNEL_EMAIL = "email"
        const val CHANNEL_PUSH = "push"
    }
}
