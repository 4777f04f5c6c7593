/*
 * Describes one in-app news item as decoded by a Moshi-generated adapter. JSON keys map through
 * the @Json names, and absent keys fall back to the defaults declared here.
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent closeButtonInToolbar becomes false, and absent paragraphs or buttons become empty
 * lists, so those three fields are never null after decoding.
 */
@JsonClass(generateAdapter = true)
data class AppNews(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "appNewsShowCount")
    val appNewsShowCount: Long? = null,
    @Json(name = "expireDate")
    val expireDate: String? = null,
    @Json(name = "params")
    val params: AppNewsParams? = null,
    @Json(name = "accountParams")
    val accountParams: AppNewsAccountParams? = null,
    @Json(name = "imageURL")
    val imageUrl: String? = null,
    @Json(name = "closeButtonInToolbar")
    val shouldShowCloseButton: Boolean = false,
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @Json(name = "title")
    val title: LocalizedValue? = null,
    @Json(name = "paragraphs")
    val paragraphs: List<AppNewsParagraph> = listOf(),
    @Json(name = "buttons")
    val buttons: List<AppNewsButton> = listOf(),
)
