/*
 * Bundles one advert's widget type, data and box item with its header, body and footer button
 * lists.
 */
package adverts.listitem

import by.zalrezo.advertsapi.models.AdvertWidgetType

data class AdvertUIModel(
    val advertWidgetType: AdvertWidgetType,
    val data: AdvertData,
    val boxUIItem: AdvertBoxUIItem,
    val headers: List<HeaderUIItem>,
    val body: List<AdvertUIItem>,
    val footer: List<ButtonUIItem>,
)
