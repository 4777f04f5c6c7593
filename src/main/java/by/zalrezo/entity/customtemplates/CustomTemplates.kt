/*
 * Holds a list of custom templates together with an integer "limit", both read from JSON.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTemplates(
        @Json(name = "templates") val templates: List<CustomTemplate>,
        @Json(name = "limit") val limit: Int
)
