/*
 * Data holder for colors, icon strings, a minimum price, payment types, nested texts and user;
 * every property is nullable and defaults to null, and Moshi maps each under its snake_case name.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "bg_color") val bgColor: String? = null,
    @Json(name = "border_color") val borderColor: String? = null,
    @Json(name = "game_icon") val gameIcon: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "min_price") val minPrice: Int? = null,
    @Json(name = "payment_types") val paymentTypes: List<String?>? = null,
    @Json(name = "texts") val texts: Texts? = null,
    @Json(name = "user") val user: User? = null
)
