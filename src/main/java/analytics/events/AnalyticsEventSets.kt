/*
 * Holds three fixed, ordered lists of AdvertUIItem subclasses, each naming a set of item kinds;
 * the object keeps no other state.
 */
package analytics.events

import adverts.listitem.AdvertUIItem
import kotlin.reflect.KClass

object AnalyticsEventSets {

    /**
     * Eight kinds; RatingUIItem and SpacerUIItem appear only in this list, and it leaves out the
     * installment price, part number, attributes and labels kinds.
     */
    val listItems: List<KClass<out AdvertUIItem>> = listOf(
        AdvertUIItem.PriceUIItem::class,
        AdvertUIItem.SubjectUIItem::class,
        AdvertUIItem.RatingUIItem::class,
        AdvertUIItem.BadgesUIItem::class,
        AdvertUIItem.SpacerUIItem::class,
        AdvertUIItem.MetroUIItem::class,
        AdvertUIItem.AddressUIItem::class,
        AdvertUIItem.TimeUIItem::class
    )

    val compactItems: List<KClass<out AdvertUIItem>> = listOf(
        AdvertUIItem.PriceUIItem::class,
        AdvertUIItem.InstallmentPriceUIItem::class,
        AdvertUIItem.SubjectUIItem::class,
        AdvertUIItem.PartNumberDescriptionUIItem::class,
        AdvertUIItem.AddressUIItem::class,
        AdvertUIItem.MetroUIItem::class,
        AdvertUIItem.AttributesUIItem::class,
        AdvertUIItem.TimeUIItem::class,
        AdvertUIItem.LabelsUIItem::class,
        AdvertUIItem.BadgesUIItem::class
    )

    /**
     * Twelve kinds: every kind in compactItems plus BodyUIItem and ShopNameUIItem, but
     * AttributesUIItem comes before AddressUIItem here, so the order differs from compactItems.
     */
    val detailItems: List<KClass<out AdvertUIItem>> = listOf(
        AdvertUIItem.PriceUIItem::class,
        AdvertUIItem.InstallmentPriceUIItem::class,
        AdvertUIItem.SubjectUIItem::class,
        AdvertUIItem.PartNumberDescriptionUIItem::class,
        AdvertUIItem.AttributesUIItem::class,
        AdvertUIItem.AddressUIItem::class,
        AdvertUIItem.MetroUIItem::class,
        AdvertUIItem.BodyUIItem::class,
        AdvertUIItem.TimeUIItem::class,
        AdvertUIItem.LabelsUIItem::class,
        AdvertUIItem.BadgesUIItem::class,
        AdvertUIItem.ShopNameUIItem::class
    )
}
