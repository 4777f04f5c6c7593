/*
 * Sealed set of immutable content entries that can stand alone or be nested in
 * ListItem.ExpandableList.items; several variants are the payloads of the click events in Action.
 */
package app.detail

import androidx.annotation.StringRes
import address.ShopAddress
import java.time.ZonedDateTime

sealed class ContentItem {

    data class BodyText(val text: String?) : ContentItem()

    data class BodyMediumText(
        @StringRes val textRes: Int?,
    ) : ContentItem()

    data class CaptionText(
        @StringRes val textRes: Int?,
    ) : ContentItem()

    /**
     * day is a string resource id, while workingHours keeps its two strings in construction order.
     */
    data class WorkingDay(
        @StringRes val day: Int,
        val workingHours: Pair<String, String>
    ) : ContentItem()

    data class Header(
        @StringRes val text: Int,
    ) : ContentItem()

    /**
     * Expansion is stored as data, so toggling means copying with isExpanded flipped; data-class
     * equality includes the flag.
     */
    data class ExpandableText(
        val text: String,
        val isExpanded: Boolean = false
    ) : ContentItem()

    /**
     * The id keeps spacers with equal padding distinct under data-class equality; padding defaults
     * to 4.
     */
    data class Space(
        val id: String,
        val padding: Int = 4
    ) : ContentItem()

    data class Image(
        val link: String
    ) : ContentItem()

    data class Tips(
        val list: List<Int>
    ) : ContentItem()

    data class DateSince(
        val date: ZonedDateTime?
    ) : ContentItem()

    data class Phone(
        val text: String
    ) : ContentItem()

    data class Map(
        val coordinates: String
    ) : ContentItem()

    /**
     * Carries no data, so a singleton is enough; its click event Action.OnEcomTextClicked has no
     * payload either.
     */
    data object EcomText : ContentItem()

    data class GeoAddress(
        val id: String,
        val address: ShopAddress
    ) : ContentItem()

}
