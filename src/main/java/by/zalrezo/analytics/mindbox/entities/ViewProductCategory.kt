package by.zalrezo.analytics.mindbox.entities

import kc0.Json
import kc0.JsonClass

/**
 * With its single property defaulted, an object lacking productCategory still deserializes.
 */
@JsonClass(generateAdapter = true)
class ViewProductCategory(
    @Json(name = "productCategory")
    var productCategory: ProductCategory? = null
)
