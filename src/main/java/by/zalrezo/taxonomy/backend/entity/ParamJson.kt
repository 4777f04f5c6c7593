/*
 * Holds one JSON object for Moshi, binding each property to a snake_case key such as variation_id;
 * ParamJsonJsonAdapter converts it key by key.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is non-null and only view has a default, so a missing view key becomes null while a
 * missing variation_id fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ParamJson(
        @Json(name = "variation_id") val id: Long,
        @Json(name = "name") val name: String?,
        @Json(name = "url_name") val urlName: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "view") val view: String? = null,
        @Json(name = "labels") val labels: ParameterLabelsJson?,
        @Json(name = "values") val values: List<ParameterValueItem>?,
        @Json(name = "range") val range: Range?,
        @Json(name = "required") val isRequired: Boolean?,
        @Json(name = "ui_component") val uiComponentJson: UiComponentJson?,
        @Json(name = "external_values_url") val externalValuesUrl: String?,
        @Json(name = "hint") val hint: LocalizedValue?,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "is_type") val isType: Boolean?
)
