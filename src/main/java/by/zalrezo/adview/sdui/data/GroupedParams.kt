package by.zalrezo.adview.sdui.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The advert's parameters as a server-driven tree, with the metadata its rendering needs.
 */
@JsonClass(generateAdapter = true)
data class GroupedParams(
    @Json(name = "root") val root: RootUiComponent? = null,
    @Json(name = "metadata") val metadata: Metadata? = null
)
