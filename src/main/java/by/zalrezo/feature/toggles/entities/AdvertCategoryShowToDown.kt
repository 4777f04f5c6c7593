/*
 * Wraps the optional advert_went_to_down_list rules; an absent key and a JSON null both leave the
 * list null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertCategoryShowToDown(
    @Json(name = "advert_went_to_down_list")
    val advertWentToDownList: List<AdvertWentToDown>?
)
