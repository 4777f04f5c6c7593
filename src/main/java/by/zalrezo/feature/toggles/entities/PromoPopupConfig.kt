/*
 * Holds a promo popup read from JSON: id and showCount are required, while title, buttonText and
 * action default to null and body defaults to an empty list.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two properties are renamed in JSON: showTime maps to showCount and button maps to buttonText.
 */
@JsonClass(generateAdapter = true)
data class PromoPopupConfig(
  @Json(name = "id") var id: String,
  @Json(name = "showCount") var showTime: Int,
  @Json(name = "title") var title: LocalizedValue? = null,
  @Json(name = "body") var body: List<LocalizedValueGeneric<SpanContent>> = emptyList(),
  @Json(name = "buttonText") var button: LocalizedValue? = null,
  @Json(name = "action") var action: ActionData? = null
)
