/*
 * Describes an information block with a required numeric id, optional localized header, message,
 * button and sub texts, and a link that has a default.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoArea(
    @Json(name = "id") val id: Long,
    @Json(name = "header") val header: LocalizedValue? = null,
    @Json(name = "text") val infoMessage: LocalizedValue? = null,
    @Json(name = "button_text") val buttonText: LocalizedValue? = null,
    @Json(name = "sub_text") val subText: LocalizedValue? = null,
    @Json(name = "link") val link: String = ""
)
