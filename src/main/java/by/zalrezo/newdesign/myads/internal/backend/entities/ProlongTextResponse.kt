/*
 * Wraps the prolongation texts under the single required JSON key prolong_ad.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ProlongTextResponse(
        @Json(name = "prolong_ad") val prolongAd: ProlongAd,
)
