/*
 * Request body pairing a template id with its text, serialized as template_id and template.
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomTemplateRequest(
    @Json(name = "template_id")
    val id: Int,
    @Json(name = "template")
    val template: String
)
