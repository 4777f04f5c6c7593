/*
 * Story holds one story entry as read from JSON: six required fields (id, localized name and text,
 * color, image URL and action) and seven nullable fullscreen or premium extras. A missing extra
 * stays null, and so does one sent as JSON null.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's adapter annotation makes Moshi look for a class named StoryJsonAdapter with a Moshi
 * constructor, so the two files must stay in step.
 */
@JsonClass(generateAdapter = true)
data class Story(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: LocalizedValue,
    @Json(name = "text")
    val text: LocalizedValue,
    @Json(name = "color")
    val colorHex: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "action")
    val actionData: ActionData,
    @Json(name = "fullscreen_image_url")
    val fullscreenImageUrl: String?,
    @Json(name = "is_fullscreen")
    val isFullscreen: Boolean?,
    @Json(name = "is_premium")
    val isPremium: Boolean?,
    @Json(name = "fullscreen_button")
    val fullscreenButton: FullscreenButton?,
    @Json(name = "fullscreen_text")
    val fullscreenText: FullscreenText?,
    @Json(name = "fullwidth_image_url")
    val fullwidthImageUrl: String?,
    @Json(name = "fullscreen_bg_color")
    val fullscreenBgColor: String?,
)
