/*
 * Holds the list of cards, which is null when absent.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardsData(

    @Json(name = "cards")
    val cards: List<Card>? = null
)
