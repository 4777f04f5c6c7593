/*
 * Pairs a day color string with a night color string; both are required.
 */
package by.zalrezo.promo.backend.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuPromoColor(
    val color: String,
    val colorNight: String
)
