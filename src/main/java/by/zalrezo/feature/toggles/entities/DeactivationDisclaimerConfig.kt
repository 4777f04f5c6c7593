/*
 * Describes the deactivation disclaimer settings that Moshi reads from JSON: a list of items, each
 * tagged with an optional group and carrying optional localized texts.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Omitting the "items" key gives an empty list rather than null.
 */
@JsonClass(generateAdapter = true)
data class DeactivationDisclaimerConfig(
    @Json(name = "items")
    val items: List<Item> = emptyList()
) {

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "group")
        val group: String?,

        @Json(name = "description")
        val description: List<LocalizedValue>?,

        @Json(name = "sub_description")
        val subDescription: LocalizedValue?,

        @Json(name = "subtitle")
        val subtitle: LocalizedValue?,

        @Json(name = "title")
        val title: LocalizedValue?
    )
}
