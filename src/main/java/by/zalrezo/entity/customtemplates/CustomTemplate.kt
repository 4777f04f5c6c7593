/*
 * Custom template read from JSON, holding its text and integer id, compared by value as a data
 * class.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTemplate(
        @Json(name = "text") val text: String,
        @Json(name = "id") val id: Int
)
