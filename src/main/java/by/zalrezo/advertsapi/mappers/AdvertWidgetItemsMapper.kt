/*
 * Builds the ordered list of body items for one listing advert card. The widget type selects one
 * of three sequences of item classes from AnalyticsEventSets. Each class in that sequence is
 * routed to a helper that appends zero or more items to one shared mutable list. As a result the
 * output order follows the sequence, and a slot whose data is empty simply produces nothing.
 * Several slots emit something other than their key class: the price slot may emit an e-commerce
 * price, and extra SpacerUIItem entries are inserted depending on neighbouring fields. Texts are
 * resolved through StringProvider, and prices come from the two formatter dependencies.
 */
package by.zalrezo.advertsapi.mappers

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.advertsapi.models.AdvertWidgetType
import by.zalrezo.resources.R
import analytics.events.AnalyticsEventSets
import adverts.listitem.AdvertUIItem
import adverts.listitem.ListingBadge
import adverts.listitem.isRealEstate
import adverts.listitem.isServices
import app.price.AdvertPriceFormatter
import app.price.MonthlyPaymentFormatter
import app.resources.StringProvider

class AdvertWidgetItemsMapper(
    private val getAdvertPriceUseCase: AdvertPriceFormatter,
    private val getInstallmentPriceUseCase: MonthlyPaymentFormatter,
    private val resourcesProvider: StringProvider,
) {
    fun buildWidgetItems(
        listingAdvert: ListingAdvert,
        advertWidgetType: AdvertWidgetType,
    ): List<AdvertUIItem> {
        // REAL_ESTATE uses compactItems, SERVICES uses listItems, and every other type uses
        // detailItems; the chosen sequence fixes both which items may appear and in what order.
        val events = when (advertWidgetType) {
            AdvertWidgetType.REAL_ESTATE -> AnalyticsEventSets.compactItems
            AdvertWidgetType.SERVICES -> AnalyticsEventSets.listItems
            else -> AnalyticsEventSets.detailItems
        }

        val result: MutableList<AdvertUIItem> = mutableListOf()

        // Each element is compared by equality against item class references, so a class in the
        // sequence with no branch here is skipped without adding anything.
        events.forEach {
            when (it) {
                AdvertUIItem.AddressUIItem::class -> {
                    addAddress(result, listingAdvert.address)
                }

                AdvertUIItem.AttributesUIItem::class -> {
                    addTitle(result, listingAdvert, advertWidgetType.isRealEstate())
                }

                AdvertUIItem.BadgesUIItem::class -> {
                    addBadges(result, listingAdvert, listingAdvert.fromVipAdsApi, advertWidgetType)
                }

                AdvertUIItem.BodyUIItem::class -> {
                    addDescription(result, listingAdvert.body, listingAdvert.fromVipAdsApi)
                }

                AdvertUIItem.InstallmentPriceUIItem::class -> {
                    addDeliveryInfo(result, listingAdvert)
                }

                AdvertUIItem.LabelsUIItem::class -> {
                    addDeliveryAndLanvoMex(result, listingAdvert.hasDelivery, listingAdvert.hasLanvoMex)
                }

                AdvertUIItem.MetroUIItem::class -> {
                    addMetro(result, listingAdvert.metro)
                }

                AdvertUIItem.RatingUIItem::class -> {
                    addFeedback(result, listingAdvert.feedbackInfo)
                }
                AdvertUIItem.PartNumberDescriptionUIItem::class -> {
                    addPhone(result, listingAdvert)
                }
                AdvertUIItem.PriceUIItem::class -> {
                    addSellerInfo(result, listingAdvert, advertWidgetType)
                }
                AdvertUIItem.ShopNameUIItem::class -> {
                    addShopName(result, listingAdvert.shopName, listingAdvert.fromVipAdsApi)
                }
                AdvertUIItem.SubjectUIItem::class -> {
                    addSubject(result, listingAdvert.isElectricCar, listingAdvert.subject)
                }
                AdvertUIItem.TimeUIItem::class -> {
                    addTime(result, listingAdvert.time)
                }
                AdvertUIItem.SpacerUIItem::class -> {
                    // Unlike the other slots, the spacer slot always adds a fixed spacer of 4 with
                    // no condition.
                    result.add(AdvertUIItem.SpacerUIItem(4))
                }

                else -> {
                    // it means unknown items
                }
            }
        }
        // Returns a read-only copy so callers cannot append to the working list.
        return result.toList()
    }

    /**
     * An e-commerce price replaces the regular price only when it is present, the advert is not
     * from the VIP ads API and the widget is not real estate. The early return then ensures a card
     * never shows both prices. In every other case the formatter supplies the BYN/USD pair, and an
     * installment line is attached only for the services widget.
     */
    private fun addSellerInfo(
        result: MutableList<AdvertUIItem>,
        listingAdvert: ListingAdvert,
        advertWidgetType: AdvertWidgetType,
    ) {
        if (listingAdvert.ecomPrice != null && !listingAdvert.fromVipAdsApi && !advertWidgetType.isRealEstate()) {
            result.add(AdvertUIItem.EcomPriceUIItem(listingAdvert.ecomPrice!!))
            return
        }

        val (priceByn, priceUsd) = getAdvertPriceUseCase.formatPricePair(listingAdvert)

        result.add(
            AdvertUIItem.PriceUIItem(
                priceByn = priceByn,
                priceUsd = priceUsd,
                pricePostfix = listingAdvert.pricePostfix,
                additionalPriceInfo = listingAdvert.additionalPriceInfo,
                installmentPrice = if (advertWidgetType.isServices()) formatDeliveryText(listingAdvert) else null,
            ),
        )
    }

    /**
     * Appends an installment item only when formatDeliveryText yields text; otherwise this slot
     * stays empty.
     */
    private fun addDeliveryInfo(result: MutableList<AdvertUIItem>, listingAdvert: ListingAdvert) {
        formatDeliveryText(listingAdvert)?.let {
            result.add(AdvertUIItem.InstallmentPriceUIItem(it))
        }
    }

    /**
     * Both flags go into a single labels item, and the item is omitted only when both are false.
     */
    private fun addDeliveryAndLanvoMex(result: MutableList<AdvertUIItem>, hasDelivery: Boolean, hasLanvoMex: Boolean) {
        if (hasDelivery || hasLanvoMex) {
            result.add(AdvertUIItem.LabelsUIItem(hasDelivery = hasDelivery, hasLanvoMex = hasLanvoMex))
        }
    }

    private fun addMetro(result: MutableList<AdvertUIItem>, metro: String?) {
        if (!metro.isNullOrEmpty()) {
            result.add(AdvertUIItem.MetroUIItem(metro))
        }
    }

    private fun addAddress(result: MutableList<AdvertUIItem>, address: String?) {
        if (!address.isNullOrEmpty()) {
            result.add(AdvertUIItem.AddressUIItem(address))
        }
    }

    /**
     * Badges are collected in a fixed order and wrapped in one BadgesUIItem, which is omitted when
     * no badge qualifies. The checkout badge needs checkoutStatus to be exactly true, with null
     * treated as false, and is also suppressed for VIP-API adverts and real estate. The real-price
     * badge is dropped for daily rentals.
     */
    private fun addBadges(
        result: MutableList<AdvertUIItem>,
        listingAdvert: ListingAdvert,
        fromVipAdsApi: Boolean,
        advertWidgetType: AdvertWidgetType,
    ) {
        val badges: MutableList<ListingBadge> = mutableListOf()
        addCheckoutStatusBadge(badges, (listingAdvert.checkoutStatus == true) && !fromVipAdsApi && !advertWidgetType.isRealEstate())
        addVinBadge(badges, listingAdvert.vinIsIndicated)
        addGuaranteeBadge(badges, listingAdvert.isGuarantee)
        addMultiregionBadge(
            badges,
            listingAdvert.isMultiRegion,
            listingAdvert.multiRegionTextRes,
        )
        addSuperHostBadge(badges, listingAdvert.isSuperHost)
        addFreeCancellationBadge(badges, listingAdvert.isFreeCancellation)
        addReInstantApprovalBadge(badges, listingAdvert.isReInstantApproval)
        addBookingPrepaymentBadge(badges, listingAdvert.isBookingPrepayment)
        addRealPriceBadge(badges, listingAdvert.isRealPrice && !listingAdvert.isDailyRent)
        // This badge is gated by isBookingPrepayment, the same flag as the prepayment badge, so
        // the two always appear together.
        addBookingBallBackBadge(
            badges,
            listingAdvert.isBookingPrepayment,
            listingAdvert.bookingBallBack,
        )

        val adverts = badges.toList()
        if (adverts.isNotEmpty()) {
            result.add(AdvertUIItem.BadgesUIItem(adverts))
        }
    }

    private fun addDescription(result: MutableList<AdvertUIItem>, body: String?, fromVipAdsApi: Boolean) {
        if (!body.isNullOrEmpty() && !fromVipAdsApi) {
            result.add(AdvertUIItem.BodyUIItem(body))
        }
    }

    /**
     * A spacer of 8 goes before the attributes only when the row that would otherwise sit above
     * them is empty. That row is metro for real estate and the part-number description for other
     * types. Example: a default advert with attributes "3 rooms" and a null partNumberDescription
     * yields Spacer(8) followed by AttributesUIItem. If attributes are empty, nothing is added at
     * all.
     */
    private fun addTitle(result: MutableList<AdvertUIItem>, listingAdvert: ListingAdvert, isRealEstate: Boolean) {
        val attributes = listingAdvert.attributes
        val addSpacer = if (isRealEstate) {
            listingAdvert.metro.isNullOrEmpty()
        } else {
            listingAdvert.partNumberDescription.isNullOrEmpty()
        }
        if (!attributes.isNullOrEmpty()) {
            if (addSpacer) {
                result.add(AdvertUIItem.SpacerUIItem(8))
            }
            result.add(AdvertUIItem.AttributesUIItem(attributes))
        }
    }

    /**
     * The spacer height depends on whether a subject row exists, using the same condition as
     * addSubject: 2 when it exists, otherwise 8. Nothing is added when the part-number description
     * is empty.
     */
    private fun addPhone(result: MutableList<AdvertUIItem>, listingAdvert: ListingAdvert) {
        val partNumberDescription = listingAdvert.partNumberDescription
        val addSpacer = listingAdvert.isElectricCar || !listingAdvert.subject.isNullOrEmpty()
        if (!partNumberDescription.isNullOrEmpty()) {
            result.add(AdvertUIItem.SpacerUIItem(if (addSpacer) 2 else 8))
            result.add(AdvertUIItem.PartNumberDescriptionUIItem(partNumberDescription))
        }
    }

    /**
     * An electric car gets a subject item even when the subject is null, in which case the text is
     * empty.
     */
    private fun addSubject(result: MutableList<AdvertUIItem>, isElectricCar: Boolean, subject: String?) {
        if (isElectricCar || !subject.isNullOrEmpty()) {
            result.add(AdvertUIItem.SubjectUIItem(subject.orEmpty(), isElectricCar))
        }
    }

    private fun addTime(result: MutableList<AdvertUIItem>, time: String?) {
        if (!time.isNullOrEmpty()) {
            result.add(AdvertUIItem.TimeUIItem(time))
        }
    }

    /**
     * The pair's first value becomes the rating text and its second the review count; a null pair
     * adds nothing.
     */
    private fun addFeedback(result: MutableList<AdvertUIItem>, feedback: Pair<String, Int>?) {
        feedback?.let {
            result.add(
                AdvertUIItem.RatingUIItem(
                    rating = it.first,
                    count = it.second,
                ),
            )
        }
    }

    private fun addShopName(result: MutableList<AdvertUIItem>, shopName: String?, fromVipAdsApi: Boolean) {
        if (!shopName.isNullOrEmpty() && !fromVipAdsApi) {
            result.add(AdvertUIItem.ShopNameUIItem(shopName))
        }
    }

    private fun addVinBadge(badges: MutableList<ListingBadge>, addVinBadge: Boolean) {
        if (addVinBadge) {
            badges.add(ListingBadge.VinBadge)
        }
    }

    private fun addSuperHostBadge(badges: MutableList<ListingBadge>, addSuperHostBadge: Boolean) {
        if (addSuperHostBadge) {
            badges.add(ListingBadge.SuperHostBadge)
        }
    }

    private fun addCheckoutStatusBadge(badges: MutableList<ListingBadge>, addCheckoutStatusBadge: Boolean) {
        if (addCheckoutStatusBadge) {
            badges.add(ListingBadge.CheckoutStatusBadge)
        }
    }

    private fun addFreeCancellationBadge(badges: MutableList<ListingBadge>, addFreeCancellationBadge: Boolean) {
        if (addFreeCancellationBadge) {
            badges.add(ListingBadge.FreeCancellationBadge)
        }
    }

    private fun addRealPriceBadge(badges: MutableList<ListingBadge>, addRealPriceBadge: Boolean) {
        if (addRealPriceBadge) {
            badges.add(ListingBadge.RealPriceBadge)
        }
    }

    private fun addReInstantApprovalBadge(badges: MutableList<ListingBadge>, addReInstantApprovalBadge: Boolean) {
        if (addReInstantApprovalBadge) {
            badges.add(ListingBadge.ReInstantApprovalBadge)
        }
    }

    /**
     * The badge needs both the flag and a non-null string resource id, and the resource is
     * resolved to text here.
     */
    private fun addMultiregionBadge(badges: MutableList<ListingBadge>, addMultiregionBadge: Boolean, multiRegionTextRes: Int?) {
        if (multiRegionTextRes != null && addMultiregionBadge) {
            badges.add(
                ListingBadge.MultiregionBadge(
                    resourcesProvider.getString(multiRegionTextRes),
                ),
            )
        }
    }

    private fun addGuaranteeBadge(badges: MutableList<ListingBadge>, addGuaranteeBadge: Boolean) {
        if (addGuaranteeBadge) {
            badges.add(ListingBadge.GuaranteeBadge)
        }
    }

    private fun addBookingPrepaymentBadge(badges: MutableList<ListingBadge>, addBookingPrepaymentBadge: Boolean) {
        if (addBookingPrepaymentBadge) {
            badges.add(ListingBadge.BookingPrepaymentBadge)
        }
    }

    private fun addBookingBallBackBadge(badges: MutableList<ListingBadge>, addBookingBallBackBadge: Boolean, bookingBallBack: String) {
        if (addBookingBallBackBadge) {
            badges.add(ListingBadge.BookingBallBackBadge(formatBookingBallBack(bookingBallBack)))
        }
    }

    /**
     * With a non-empty value, the value is inserted into the formatted resource. With an empty
     * value, the resource is formatted with an empty argument, every "%" character is then
     * stripped, and surrounding whitespace is trimmed.
     */
    private fun formatBookingBallBack(bookingBallBack: String) =
        if (bookingBallBack.isNotEmpty()) {
            resourcesProvider.getFormattedString(R.string.ads_kufarcard_points_back_short, bookingBallBack)
        } else {
            resourcesProvider
                .getFormattedString(R.string.ads_kufarcard_points_back_short, "")
                .replace("%", "")
                .trim()
        }

    /**
     * Yields the formatted monthly payment for priceByn only when halva or installment-pro is
     * enabled and the advert is either not a favourite or not explicitly inactive; a null isActive
     * counts as active. Example: a halva advert that is a favourite with isActive false yields
     * null.
     */
    private fun formatDeliveryText(listingAdvert: ListingAdvert) =
        if ((listingAdvert.isHalva || listingAdvert.installmentProEnabled) &&
            (!listingAdvert.isFavorite || listingAdvert.isActive != false)
        ) {
            getInstallmentPriceUseCase.formatMonthlyPayment(listingAdvert.priceByn)
        } else {
            null
        }

    companion object
}
