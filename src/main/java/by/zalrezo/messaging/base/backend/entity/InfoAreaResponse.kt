/*
 * Holds one info area decoded from JSON: only the numeric id is required, while the four localized
 * texts fall back to null and link to an empty string when their keys are absent.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoAreaResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "header") val header: LocalizedValue? = null,
    @Json(name = "text") val infoMessage: LocalizedValue? = null,
    @Json(name = "button_text") val buttonText: LocalizedValue? = null,
    @Json(name = "sub_text") val subText: LocalizedValue? = null,
    @Json(name = "link") val link: String = ""
)
