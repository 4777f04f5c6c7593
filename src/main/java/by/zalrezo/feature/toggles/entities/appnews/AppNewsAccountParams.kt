/*
 * Holds the account flags for an app news item; each flag is nullable and stays null when its key
 * is absent.
 */
package by.zalrezo.feature.toggles.entities.appnews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNewsAccountParams(
    @Json(name = "isFreePro")
    val isFreePro: Boolean? = null,
    @Json(name = "isPaidPro")
    val isPaidPro: Boolean? = null,
    @Json(name = "isPrivate")
    val isPrivate: Boolean? = null,
)
