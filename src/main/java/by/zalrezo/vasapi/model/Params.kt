/*
 * Holds optional display and pricing parameters: day and night colors and icons, bump, vip and
 * highlight numbers, text amounts and localized descriptions. A Moshi-generated adapter reads
 * them, and every property has a default, so any key absent from the JSON keeps its declared
 * value.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.moshi.StringBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Params(
    @StringBoolean
    @Json(name = "is_popular")
    val isPopular: Boolean = false,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "color_night")
    val colorNight: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "icon_night")
    val iconNight: String? = null,
    @Json(name = "selection_color")
    val selectionColor: String? = null,
    @Json(name = "selection_color_night")
    val selectionColorNight: String? = null,
    @Json(name = "bump")
    val bump: Int? = null,
    @Json(name = "vip")
    val vip: Int? = null,
    @Json(name = "highlight")
    val highlight: Int? = null,
    @Json(name = "kufback_amount")
    val kufBack: String? = null,
    @Json(name = "item")
    val item: String? = null,
    @Json(name = "extra_kuf_amount")
    val extraKufAmount: String? = null,
    @Json(name = "is_new")
    val isNew: String? = null,
    @Json(name = "bottom_text_by")
    val bottomTextBy: String? = null,
    @Json(name = "bottom_text_ru")
    val bottomTextRu: String? = null,
    @Json(name = "discount")
    val discount: String? = null,
    @Json(name = "description")
    val description: LocalizedValue? = null,
    @Json(name = "sub_description")
    val subDescription: LocalizedValue? = null
)
