/*
 * Moshi model of one backend parameter, mapping snake_case JSON keys to properties. id is read
 * from variation_id and is the only non-nullable field. view defaults to null, and labels, values,
 * range and uiComponentJson hold nested JSON objects.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    @Json(name = "ui_component") val uiComponentJson: UiComponentJson?
)
