/*
 * Holds the list of cards inside a response, absent or null by default.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardsData(
    @Json(name = "cards")
    val cards: List<Card>? = null)
