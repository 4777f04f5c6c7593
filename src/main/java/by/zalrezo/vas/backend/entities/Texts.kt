/*
 * Declares localized text blocks read from JSON by Moshi; every property is non-null with a
 * declared default, so an absent key yields that default rather than null.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Texts(
    @Json(name = "checkbox_note")
    val checkboxNote: LocalizedValue = LocalizedValue("", ""),

    @Json(name = "checkbox_title")
    val checkboxTitle: LocalizedValue = LocalizedValue("", ""),

    @Json(name = "note")
    val note: LocalizedValue = LocalizedValue("", ""),

    @Json(name = "rules")
    val rules: List<LocalizedValue> = emptyList(),

    @Json(name = "title")
    val title: LocalizedValue = LocalizedValue("", "")
)
