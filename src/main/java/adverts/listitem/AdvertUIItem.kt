/*
 * Defines the closed set of row kinds an advert listing item is built from. Each subclass holds
 * only what its row shows, so a `when` over AdvertUIItem can be exhaustive without an else branch.
 */
package adverts.listitem

import by.zalrezo.adverts.design.data.ListingAdvert

sealed class AdvertUIItem {
    data class TimeUIItem(val time: String) : AdvertUIItem()

    data class BodyUIItem(val body: String) : AdvertUIItem()

    data class SubjectUIItem(
        val subject: String,
        val isElectricCar: Boolean,
    ) : AdvertUIItem()

    data class AttributesUIItem(val attributes: String) : AdvertUIItem()

    data class MetroUIItem(val metro: String) : AdvertUIItem()

    /**
     * All five price fields are nullable, so any of them may be absent independently.
     */
    data class PriceUIItem(
        val priceByn: String?,
        val priceUsd: String?,
        val pricePostfix: String?,
        val additionalPriceInfo: String?,
        val installmentPrice: String?
    ) : AdvertUIItem()

    data class EcomPriceUIItem(
        val price: ListingAdvert.EcomPrice
    ) : AdvertUIItem()

    data class InstallmentPriceUIItem(
        val installmentPrice: String
    ) : AdvertUIItem()

    data class LabelsUIItem(
        val hasDelivery: Boolean,
        val hasLanvoMex: Boolean,
    ) : AdvertUIItem()

    data class AddressUIItem(val address: String) : AdvertUIItem()

    data class ShopNameUIItem(val shopName: String) : AdvertUIItem()

    data class PartNumberDescriptionUIItem(val partNumberDescription: String) : AdvertUIItem()

    /**
     * The rating arrives as ready-formatted text, while count stays numeric.
     */
    data class RatingUIItem(val rating: String, val count: Int) : AdvertUIItem()

    /**
     * The list may be empty, and badges keep the order they were given in.
     */
    data class BadgesUIItem(val badges: List<ListingBadge>) : AdvertUIItem()

    /**
     * Height is a bare Int, and this class fixes no unit for it.
     */
    data class SpacerUIItem(val height: Int) : AdvertUIItem()
}
