/*
 * Request body naming a custom template to delete, sent under the JSON key "template_id".
 */
package by.zalrezo.entity.customtemplates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCustomTemplateRequest(
        @Json(name = "template_id") val id: Int
)
