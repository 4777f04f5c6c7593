/*
 * Turns listing-screen actions into analytics events for Pulse, Firebase and AppsFlyer. The main
 * path, logListingView, maps a ListingViewEvent into a Listing of ClassifiedAd items. It sets
 * filters, category, language and item count on that listing, wraps it with an optional page
 * object in a raw "View" JSON event, and sends it through the injected Pulse client. The other
 * methods send fixed-name events. Several of them call the static FirebaseAnalyticsAndroid and
 * PulseAnalyticsAndroid entry points instead of the injected instances.
 */
package by.zalrezo.re.listing.analytics

import android.app.Activity

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerEvents
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.firebase.FirebaseAnalytics
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.listing.analytics.events.ListingViewEvent

import com.google.gson.JsonObject
import com.oblera.shared.events.schema.EventType
import com.oblera.shared.events.schema.objects.Account
import com.oblera.shared.events.schema.objects.ClassifiedAd
import com.oblera.shared.events.schema.objects.Listing
import com.oblera.shared.events.schema.objects.PostalAddress
import com.oblera.shared.events.schema.objects.Publisher

import javax.inject.Inject

@PerFeature
class ListingTracker @Inject constructor(
    private val pulseAnalytics: PulseAnalytics,
    private val appsflyer: AppsFlyerAnalytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appLocale: AppLocale
) : Tracker {

    /**
     * These are the only source values logOpenFilter reacts to; any other string logs nothing.
     */
    companion object {
        const val SOURCE_SEARCH = "search"
        const val SOURCE_MENU = "menu"
    }

    /**
     * With a null activity no screen event is recorded.
     */
    fun logScreenShow(activity: Activity?) {
        activity ?: return
        firebaseAnalytics.setScreen(activity, "ka_screen_listing")
    }

    fun logListingView(listingViewEvent: ListingViewEvent) {

        // Maps sorting codes to schema sort types; for example "prc.d" becomes PriceDesc, while a
        // null or unknown code leaves sorting null.
        val sortType = listingViewEvent.sorting?.let {
            when (it) {
                "prc.a" -> Listing.SortingType.PriceAsc
                "prc.d" -> Listing.SortingType.PriceDesc
                "lst.d" -> Listing.SortingType.PublishedTime
                else -> null
            }
        }

        val filters = Listing.Filters().apply {
            // The query is set only when non-empty, so an empty search keeps the Filters default.
            if (!listingViewEvent.searchQuery.isNullOrEmpty()) {
                query = listingViewEvent.searchQuery ?: ""
            }

            sorting = sortType

            // Delivery is written only when true; false leaves the field untouched rather than
            // clearing it.
            if (listingViewEvent.hasDelivery) {
                this.delivery = "dispatching center"
            }

            // Region "R" with areas ["a","b"] gives "R>a,b"; with no areas it gives "R"; with no
            // region it gives null.
            this.locality = getLocality(listingViewEvent.regionLabel, listingViewEvent.areaLabels)

            listingViewEvent.adType?.let { this.adType = it.value }
            listingViewEvent.publisherType?.let { this.publisherType = it.value }
            listingViewEvent.condition?.let { this.newOrUsed = it.value }

            if (!listingViewEvent.regionLabel.isNullOrEmpty()) {
                this.region = listingViewEvent.regionLabel
            }

            listingViewEvent.price?.let { price ->
                price.min?.let { this.minPrice = it.toString() }
                price.max?.let { this.maxPrice = it.toString() }

                // A missing or BYN currency leaves the filter currency unset, so only other
                // currencies are reported.
                when (val currency = price.currency) {
                    null, ListingViewEvent.Price.Currency.BYN -> {}
                    else -> {
                        this.currency = currency?.value
                    }
                }
            }

        }

        // The page object is built only when the event carries a page, and is attached to the view
        // further down only in that case.
        val page = listingViewEvent.page?.let {
            JsonObject().apply {
                addProperty("@type", "Page")
                addProperty("pageType", it.value)
                addProperty("@id", "sdrn:kufarby:page:${it.value}")
            }
        }

        val listing = Listing<ClassifiedAd>(pulseAnalytics.clientId().orEmpty(), "listingId")

        val parentId = listingViewEvent.parentId
        val categoryId = listingViewEvent.categoryId

        // Parent 1000 with category 1010 gives "1000 > 1010". A lone positive parent gives "1000".
        // Anything else, including a non-positive parent without a category, gives "0000".
        listing.category = when {
            parentId != null && categoryId != null -> "$parentId > $categoryId"
            parentId != null && parentId > 0 -> "$parentId"
            else -> "0000"
        }

        listing.items = listingViewEvent.adverts.map { advert ->

            val publisher: Publisher? = advert.accountId?.let { accountId ->
                when (advert.userType) {
                    AnalyticsAdvert.UserType.PRO -> Publisher(accountId, Account.AccountType.PROFESSIONAL, null)
                    AnalyticsAdvert.UserType.PRIVATE -> Publisher(accountId, Account.AccountType.PRIVATE, null)
                }
            }

            val advertParentId = advert.parentId
            val advertCategoryId = advert.categoryId

            // Unlike the listing-level rule, a lone parent id is used here whatever its sign.
            val category = when {
                advertParentId != null && advertCategoryId != null -> "$advertParentId > $advertCategoryId"
                advertParentId != null -> "$advertParentId"
                else -> "0000"
            }

            // Each ad is keyed by the Pulse client id and the advert id as a string. A missing
            // subject becomes an empty string.
            ClassifiedAd(pulseAnalytics.clientId().orEmpty(), advert.id.toString(), advert.subject ?: "", category).apply {
                adId = id
                contentId = advert.listId.toString()

                adType = when (advert.type) {
                    AnalyticsAdvert.Type.SELL -> ClassifiedAd.AdType.SELL
                    AnalyticsAdvert.Type.RENT -> ClassifiedAd.AdType.RENT
                }

                publisherType = when (advert.userType) {
                    AnalyticsAdvert.UserType.PRIVATE -> ClassifiedAd.PublisherType.PRIVATE
                    AnalyticsAdvert.UserType.PRO -> ClassifiedAd.PublisherType.PRO
                }

                // The area name fills both subarea and locality.
                location = PostalAddress().apply {
                    addressSubarea = advert.areaName
                    addressLocality = advert.areaName
                    addressRegion = advert.regionName
                }

                version = null

                publicationDate = advert.createdDate?.toString()

                price = advert.price

                description = advert.description

                currency = advert.currency

                images = advert.images

                hasDelivery = advert.hasDelivery

                this.publisher = publisher
            }
        }

        listing.filters = filters

        // Any locale whose language differs from the BY locale is reported as "RU".
        listing.inLanguage =
                if (appLocale.currentLocale().language == AppLocale.Locales.BY.language) "BLR" else "RU"
        // A missing total counts as zero items.
        listing.numItems = listingViewEvent.total?.toInt() ?: 0

        val view = JsonObject()
        view.addProperty("@type", "View")
        view.addProperty("schema", "http://schema.fenlelia.com/events/tracker-event.json/246.json")
        if (page != null) {
            view.add("page", page)
        }
        // The listing is serialized to a JSON tree under "object", so every field set above
        // travels inside the raw view event.
        view.add("object", PulseAnalyticsAndroid.toJsonTree(listing))

        pulseAnalytics.logRawEvent(view)
    }

    /**
     * Returns null whenever the region is null or empty, even if areas are present.
     */
    private fun getLocality(region: String?, areas: List<String>): String? {
        if (region.isNullOrEmpty()) {
            return null
        } else {
            return if (areas.isEmpty()) {
                "$region"
            } else {
                "$region>${areas.joinToString(",")}"
            }
        }
    }

    /**
     * A phone reveal is reported to all three systems. The AppsFlyer event name is derived from
     * the advert's category, and the event carries the category and the halva flag.
     */
    fun logPhoneShow(data: AnalyticsAdvert) {
        pulseAnalytics.logPhoneNumber(
            data,
            null,
            null,
            EventType.Show,
            null
        )

        firebaseAnalytics.logEvent(
            "ka_lead",
            mapOf("ka_lead_screen" to "listing", "ka_lead_type" to "phone_show")
        )

        appsflyer.logEvent(
            AppsFlyerEvents.getEventName("phones_shown", data.categoryId),
            mapOf(
                "category" to data.categoryId,
                "is_halva" to data.isHalva
            )
        )
    }

    /**
     * Same as logPhoneShow, but it passes the dialled phone with EventType.Call and uses "call"
     * and "phone_clicked" event names.
     */
    fun logPhoneClick(data: AnalyticsAdvert, phone: String) {
        pulseAnalytics.logPhoneNumber(
            data,
            null,
            phone,
            EventType.Call,
            null
        )

        firebaseAnalytics.logEvent(
            "ka_lead",
            mapOf("ka_lead_screen" to "listing", "ka_lead_type" to "call")
        )

        val eventName = AppsFlyerEvents.getEventName("phone_clicked", data.categoryId)
        appsflyer.logEvent(
            eventName, mapOf(
                "category" to data.categoryId,
                "is_halva" to data.isHalva
            )
        )
    }

    /**
     * A true flag logs "add" and a false flag logs "remove".
     */
    fun logToggleFavoriteEvent(isFavorite: Boolean) {
        firebaseAnalytics.logEvent(
            name = "ka_favads_button",
            params = mapOf(
                "ka_favads_screen" to "listing",
                "ka_favads_type" to if (isFavorite) "add" else "remove"
            )
        )
    }

    fun logOpenFilter(source: String) {
        when (source) {
            SOURCE_SEARCH -> {
                firebaseAnalytics.logEvent("ka_filters_loupe_icon")
            }
            SOURCE_MENU -> {
                firebaseAnalytics.logEvent("ka_filters_filter_button")
            }
        }
    }

    fun logOpenAdvertInsertion() {
        FirebaseAnalyticsAndroid.logEvent("ka_ai_addbutton")
    }


    /**
     * The position is sent as a string, and the story id is appended to the element's sdrn id.
     */
    fun logStoryShow(position: Int, storyId: Long) {
        PulseAnalyticsAndroid.logRawEvent(
            mapOf("@type" to "View"),
            mapOf(
                "@type" to "UIElement",
                "position" to "$position",
                "elementType" to "Stories",
                "@id" to "sdrn:kufarby:content:stories:element:${storyId}"

            )
        )
    }

    /**
     * Sends the same UIElement payload as logStoryShow but typed "Click", then also logs a
     * Firebase stories event.
     */
    fun logStoryClick(position: Int, storyId: Long) {
        PulseAnalyticsAndroid.logRawEvent(
            mapOf("@type" to "Click"),
            mapOf(
                "@type" to "UIElement",
                "position" to "$position",
                "elementType" to "Stories",
                "@id" to "sdrn:kufarby:content:stories:element:${storyId}"

            )
        )
        FirebaseAnalyticsAndroid.logEvent("ka_stories")
    }

    fun logLocationClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_location_button")
    }

    fun logCategoryClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_filters_category_button")
    }
}
