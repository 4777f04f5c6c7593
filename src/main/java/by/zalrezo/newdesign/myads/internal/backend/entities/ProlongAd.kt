/*
 * Holds the five localized texts and the link for the ad prolongation prompt, all non-null, each
 * mapped to the JSON key given in its Json annotation.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ProlongAd(
        @Json(name = "button") val button: LocalizedValue,
        @Json(name = "popup") val popup: LocalizedValue,
        @Json(name = "text") val text: LocalizedValue,
        @Json(name = "ok") val ok: LocalizedValue,
        @Json(name = "more") val more: LocalizedValue,
        @Json(name = "link") val link: String,
)
