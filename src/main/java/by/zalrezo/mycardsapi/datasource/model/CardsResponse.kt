/*
 * Wraps the card data under a required "data" key.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardsResponse(
    @Json(name = "data")
    val data: CardsData
)
