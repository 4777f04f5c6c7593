/*
 * One node of a recursive UI tree read from JSON: version, key and type strings are required,
 * while params, icon and child nodes default to null.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiComponent(
    @Json(name = "v")
    val version: String,
    @Json(name = "key")
    val key: String,
    @Json(name = "ui_component")
    val uiComponentType: String,
    @Json(name = "params")
    val params: Params? = null,
    @Json(name = "icon")
    val icon: Icon? = null,
    @Json(name = "children")
    val children: List<UiComponent>? = null
)
