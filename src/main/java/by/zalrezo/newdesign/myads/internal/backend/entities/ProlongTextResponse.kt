package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import u80.Json
import u80.JsonClass

/**
 * The JSON key is snake_case while the property is camelCase; the adapter maps between them.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ProlongTextResponse(
        @Json(name = "prolong_ad") val prolongAd: ProlongAd,
)
