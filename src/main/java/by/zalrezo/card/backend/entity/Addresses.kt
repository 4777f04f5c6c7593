/*
 * Wraps the list of Address objects found under the JSON key "addresses".
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Addresses(

    @Json(name = "addresses")
    val addresses: List<Address>
)
