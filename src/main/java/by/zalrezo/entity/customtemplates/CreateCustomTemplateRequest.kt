/*
 * Request body carrying the text of a new custom template under "template".
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomTemplateRequest(
        @Json(name = "template") val template: String
)
