/*
 * Lists warned cities and matches an area and region pair by exact string equality; an empty list
 * matches nothing.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationWarningConfig(
    val cities: List<VerificationWarningCity>
) {

    fun contains(area: String, region: String): Boolean {
        return cities.any { it.area == area && it.region == region }
    }
}
