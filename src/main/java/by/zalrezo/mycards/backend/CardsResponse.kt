/*
 * Wraps the response's "data" object, which must be present and non-null.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardsResponse(

    @Json(name = "data")
    val data: CardsData
)
