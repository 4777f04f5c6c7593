package by.zalrezo.adview.sdui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameters of a server-driven component; every field is optional in JSON and takes its default
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class Params(
    @Json(name = "title") val title: LocalizedValue? = null,
    @Json(name = "body") val body: LocalizedValue? = null,
    @Json(name = "label") val label: LocalizedValue? = null,
    @Json(name = "href") val href: String? = null,
    @Json(name = "text") val text: List<UiComponentText> = emptyList(),
    @Json(name = "button_style") val buttonStyle: String? = null,
    @Json(name = "on_click") val uiAction: UiAction? = null
)
