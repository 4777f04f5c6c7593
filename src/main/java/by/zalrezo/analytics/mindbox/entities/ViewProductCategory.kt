/*
 * Wraps one nullable product category, null by default, as a mutable JSON-mapped class.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ViewProductCategory(
    @Json(name = "productCategory")
    var productCategory: ProductCategory? = null
)
