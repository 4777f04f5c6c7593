/*
 * Pairs an area and a region, both required non-null strings.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationWarningCity(
    val area: String,
    val region: String,
)
