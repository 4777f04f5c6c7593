/*
 * Top node of a UI tree read from JSON: the version, key and type strings are required, while
 * children may be absent or null.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RootUiComponent(
    @Json(name = "v")
    val version: String,
    @Json(name = "key")
    val key: String,
    @Json(name = "ui_component")
    val uiComponent: String,
    @Json(name = "children")
    val children: List<UiComponent>?
)
