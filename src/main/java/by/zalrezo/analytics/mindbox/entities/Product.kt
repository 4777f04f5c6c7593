/*
 * Wraps product identifiers; as a data class, it compares by the value of ids.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name="ids")
    var ids: Ids? = null
)
