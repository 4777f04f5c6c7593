/*
 * Wraps category identifiers; unlike Product, its equality is by reference.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductCategory(
    @Json(name="ids")
    var ids: Ids? = null
)
