/*
 * Builds the analytics payload for a listing view. The companion create reads category, region,
 * delivery, price, sorting and suggestion data out of a Filter into this event's flat fields, and
 * getParameters later turns those fields into nested maps. Computed properties such as
 * categoryPath, deliveryValue, pageTypeValue, sortingName and searchParameters derive wire values
 * from the raw fields. The private build methods each fill one nested map through a
 * JsonMapBuilder. Apart from the immutable constructor fields, the only outside state read is the
 * promo-selection feature toggle.
 */
package by.zalrezo.analytics.tracker.common.rudder.events

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.promoselection.AdvertsPromoSelection
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue
import json.JsonMapBuilder
import json.buildMap
import app.analytics12.getAdType
import app.analytics12.getSellerType

/**
 * Immutable snapshot of one listing view. Most fields have defaults so the event can be built
 * directly, but create is the path that fills them from a Filter.
 */
data class ListingViewEvent(
    val eventName: String,
    val objectId: String,
    val parentLabel: String?,
    val parentId: Long?,
    val categoryId: Long?,
    val categoryLabel: String?,
    val searchQuery: String?,
    val total: Long?,
    val adType: String?,
    val regionLabel: String?,
    val areaLabels: List<String>,
    val adverts: List<AnalyticsAdvert>,
    val sorting: String?,
    val hasDelivery: Boolean = false,
    val hasDeliveryPro: Boolean = false,
    val publisherType: String? = null,
    val condition: Condition? = null,
    val price: Price? = null,
    val pageType: PageType? = null,
    val firstPage: Boolean = false,
    val searchUid: String? = null,
    val totalAdvertsShown: Int? = null,
    val searchSuggesterType: Filter.SearchSuggesterType? = null,
    val queryOrigin: Filter.QueryOrigin? = null,
    val suggestionInfo: Filter.SuggestionInfo? = null,
    val numFilters: Int = 0,
    val isMultiregion: Boolean = false,
    val loadTimeMs: Long? = null,
    val origin: Origin? = null,
    val filterValues: List<Filter.FilterValue> = emptyList(),
    val listingPage: Page? = null,
    val display: Display? = null,
    val listingUid: String? = null,
    val filterOrigin: String? = null,
    val isZalrezoMarket: Boolean = false,
    val mapZoom: Int? = null,
    val isDrawnArea: Boolean? = null,
    val bubbleColor: RudderMap.BubbleColor? = null,
    val maxRank: Int = 0,
    val offset: Int = 0,
    val storiesIds: List<String>? = null,
    val storiesNames: List<String>? = null,
    val address: String? = null,
    val buildingTypes: List<String> = emptyList(),
    val isOnlinePrePayment: Boolean = false,
    val bookingCalendar: Map<String, String>? = null,
    val bookingGuests: Map<String, Int>? = null,
    val blockName: String? = null,
    val numItems: Int? = null,
    val items: List<String>? = null,
    val vipItems: List<String>? = null,
    val pageNumber: Int? = null
) : RudderEvent {

    // When either id is missing, the path falls back to the parent id alone if it is positive,
    // otherwise to a fixed zero code. For example, parent 100 with no category gives "100", parent
    // 0 or no parent gives "0000", and parent 100 with category 205 gives "100 > 205".
    val categoryPath: String
        get() = when {
            parentId == null || categoryId == null -> {
                if (parentId != null && parentId > 0) {
                    parentId.toString()
                } else {
                    "0000"
                }
            }
            else -> {
                "$parentId > $categoryId"
            }
        }

    val deliveryValue: String?
        get() = when {
            // Branch order sets priority. A multiregion listing reports "multiregion" even when a
            // delivery flag is set, and hasDelivery wins over hasDeliveryPro. With no flag set,
            // the value is null.
            isMultiregion -> "multiregion"
            hasDelivery -> "enabled"
            hasDeliveryPro -> "from_pro"
            else -> null
        }

    // Human-readable labels for special listing pages; the chosen value is passed to attachPage
    // alongside pageTypeValue.
    enum class Page(val value: String) {
        ZERO_RESULT("Zero result page"),
        HOME_REGION("Limited Result Page - Home Region"),
        HOME_BELARUS("Limited Result Page - All Belarus"),
        MAP("map listing"),
        CATEGORIES_BLOCK_TAB("categories block - tab view"),
        CATEGORIES_BLOCK_TYPES("categories block - types view"),
        PERSONAL_RECOMMENDATIONS("personal recommendations")
    }

    // The value is sent in the search map under "display".
    enum class Display(val value: String) {
        GRID("Grid"),
        LIST("List")
    }

    // The value is sent as the "newOrUsed" filter.
    enum class Condition(val value: String) {
        NEW("new"),
        USED("used")
    }

    // Turns each filter value into a map holding its label and its values as a list. Empty input
    // gives null rather than an empty list, so searchParameters passes null for
    // genericSearchFilters.
    fun buildFilters(values: List<Filter.FilterValue>): List<Map<String, Any?>>? {
        if (values.isEmpty()) {
            return null
        }

        return values.map { filter ->
            when (filter) {
                is Filter.FilterValue.Values -> buildMap {
                    put("label", filter.label)
                    put("values", filter.values.toList())
                }
            }
        }
    }

    // A missing or empty region, or a multiregion search, yields the fixed country-wide label. A
    // region with no areas yields the region alone. Otherwise the areas are appended, so region
    // "Minsk" with areas ["A","B"] gives "Minsk>A,B".
    fun buildLocality(region: String?, areas: List<String>, isMultiregion: Boolean): String {
        return if (region.isNullOrEmpty() || isMultiregion) {
            "Вся Беларусь"
        } else if (areas.isEmpty()) {
            region
        } else {
            region + ">" + areas.joinToString(",")
        }
    }

    // Page type codes; pageTypeValue may prefix them, and the origin map reuses LISTING and
    // HOMEPAGE.
    enum class PageType(val value: String) {
        SEARCH("search"),
        LISTING("listing"),
        HOMEPAGE("homepage"),
        SAVED_SEARCH("saved_search"),
        LAST_SEARCH("last_search")
    }

    val pageTypeValue: String?
        get() {
            // Without a page type there is no page type value, even for Zalrezo Market.
            val pageType = pageType ?: return null
            // Zalrezo Market listings get a "km_" prefix, e.g. SEARCH becomes "km_search".
            return if (isZalrezoMarket) {
                "km_" + pageType.value
            } else {
                pageType.value
            }
        }

    // Price range taken from the filter's range input; create falls back to BYN for any currency
    // text other than USD or EUR, including a missing one.
    data class Price(
        val min: Float?,
        val max: Float?,
        val currency: Currency?
    ) {
        enum class Currency(val value: String) {
            USD("USD"),
            EUR("EUR"),
            BYN("BYN")
        }
    }

    // Where the user came from. The value becomes the origin elementType, except for
    // PromoSelection, which uses promoSelectionId instead.
    sealed class Origin(val value: String) {
        object PopularCategories : Origin("popular_categories")
        object ZalrezoBooking : Origin("zalrezo_booking")
        object ZalrezoMarket : Origin("zalrezo_market")
        object PromoSelection : Origin("promo_selection")
        object ShowResultsButton : Origin("show_results_button")
        object NewGoods : Origin("new_goods")
    }

    val promoSelectionId: String
        get() {
            // The toggle is read on every access. If it holds no selection, string interpolation
            // writes the literal text null as the id part.
            val selection: AdvertsPromoSelection? = FeatureToggles.ADVERTS_PROMO_SELECTION.value
            return "popular_categories:promo_block:${selection?.id}"
        }

    // The search map exists only when searchUid is non-empty. The filter list is built before that
    // check on every access.
    val searchParameters: Map<String, Any?>?
        get() {
            val buildFilters = buildFilters(filterValues)

            return if (searchUid.isNullOrEmpty()) {
                null
            } else {
                buildMap {
                    put("@id", searchUid)
                    put("display", display?.value)
                    put("filterOrigin", filterOrigin)
                    put("queryOrigin", queryOrigin?.value)
                    put("suggestionType", searchSuggesterType?.type())
                    put("genericSearchFilters", buildFilters)
                    put("idMain", listingUid)
                    put("page", pageNumber)
                }
            }
        }

    // Maps the backend sort code to a name. A null or unknown code falls back to PublishedTime,
    // the same name as "lst.d", which is also what getDefaultSorting returns.
    val sortingName: String
        get() = when (sorting) {
            ("lst.d") -> "PublishedTime"
            ("rgd.a") -> "YearAsc"
            ("rgd.d") -> "YearDesc"
            ("mlg.a") -> "Mileage"
            ("prc.a") -> "PriceAsc"
            ("prc.d") -> "PriceDesc"
            ("scr.d") -> "ByRelevance"
            else -> "PublishedTime"
        }

    // Declared on the nullable type so searchParameters can call it on a null searchSuggesterType;
    // null or any other constant yields null.
    fun Filter.SearchSuggesterType?.type(): String? {
        return when (this) {
            Filter.SearchSuggesterType.CATEGORY_ONLY -> "Category only"
            Filter.SearchSuggesterType.CATEGORY_AND_QUERY -> "Category and query"
            Filter.SearchSuggesterType.QUERY_ONLY -> "Query only"
            else -> null
        }
    }

    // Travel category
    val isTravelVertical: Boolean
        get() = parentId == 25000L

    // Parameters are built fresh on each call from the constructor fields; the provider argument
    // is not consulted.
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> =
        buildMap { buildListingParameters(this) }

    // Returns the name given to the constructor or to create, unchanged.
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = eventName

    // Fills the top-level map in a fixed order: event type and page, the optional origin, the
    // object map, the optional map block, search, block name and stories.
    private fun buildListingParameters(builder: JsonMapBuilder) {
        addEventType(builder, RudderEvent.EventType.VIEW)
        builder.attachPage(pageTypeValue, listingPage?.value)

        origin?.let {
            // Origin is written only when a page type is also set. A Show results button origin is
            // reported as coming from the listing page, and every other origin as coming from the
            // homepage.
            if (pageType != null) {
                val originPageType = when (origin) {
                    Origin.ShowResultsButton -> PageType.LISTING.value
                    else -> PageType.HOMEPAGE.value
                }
                val originElementType = when (origin) {
                    is Origin.PromoSelection -> promoSelectionId
                    else -> origin.value
                }
                builder.put(
                    "origin",
                    buildMap {
                        put("pageType", originPageType)
                        put("elementType", originElementType)
                    }
                )
            }
        }

        builder.put("object", buildMap { buildObjectParameters(this) })

        // The map block is added only when at least one map attribute is set, under the key that
        // RudderMap supplies.
        if (mapZoom != null || isDrawnArea != null || bubbleColor != null) {
            val map = RudderMap(zoom = mapZoom, isCircleDragged = isDrawnArea, bubbleColor = bubbleColor)
            builder.put(map.typeName, map.parameters)
        }

        builder.put("search", searchParameters)
        builder.put("block_name", blockName)

        // The stories map is always added, even when both the id and name lists are null.
        builder.put(
            "stories",
            buildMap { buildStoriesParameters(this) }
        )
    }

    // Object map contents are added in this order: category path, total count (a null total
    // becomes 0), filter count and nested filters, then the optional suggestion, travel vertical
    // and recommendation generation, then the block item fields.
    private fun buildObjectParameters(builder: JsonMapBuilder) {
        with(builder) {
            put("@type", "Listing")
            put("category", categoryPath)
            put("numItems", total?.toInt() ?: 0)
            put("numFilters", numFilters)
            put(
                "filters",
                buildMap { buildFilterParameters(this) }
            )

            if (suggestionInfo != null) {
                put(
                    "suggestion",
                    buildMap { buildSuggestionParameters(this, suggestionInfo) }
                )
            }

            if (isTravelVertical) {
                put("vertical", "travel")
            }

            // Only the first advert is inspected. The generation is written only when that advert
            // reports a recommendations date and the date text parses as an Int.
            adverts.firstOrNull()?.let {
                if (it.hasPersonalRecommendationsDate()) {
                    it.personalRecommendationsGenerationDate?.let {
                        it.toIntOrNull()?.let { put("generation", it) }
                    }
                }
            }

            put("numItems", numItems)
            put("items", items)
            put("vip_items", vipItems)
        }
    }

    private fun buildFilterParameters(builder: JsonMapBuilder) {
        with(builder) {
            put("adType", adType)
            put("locality", buildLocality(regionLabel, areaLabels, isMultiregion))
            // The region falls back to the country-wide label only when it is null. An empty label
            // is sent as is, whereas buildLocality treats empty the same as null.
            put("region", regionLabel ?: "Вся Беларусь")
            put("publisherType", publisherType)
            put("currency", price?.currency)
            put("delivery", deliveryValue)
            put("minPrice", price?.min)
            put("maxPrice", price?.max)
            put("newOrUsed", condition?.value)
            put("query", searchQuery)
            put("sorting", sortingName)

            // Travel-only filters. Building types are omitted when the list is empty, and each
            // booking map is added only when its source map is non-null.
            if (isTravelVertical) {
                put("address", address)
                if (buildingTypes.isNotEmpty()) put("buildingTypes", buildingTypes)
                put("onlinePrepayment", isOnlinePrePayment)

                if (bookingCalendar != null) {
                    put(
                        "bookingCalendar",
                        buildMap { buildCalendarParameters(this) }
                    )
                }

                if (bookingGuests != null) {
                    put(
                        "bookingGuests",
                        buildMap { buildGuestsParameters(this) }
                    )
                }
            }
        }
    }

    // Copies the start and end entries; a missing key gives a null value.
    private fun buildCalendarParameters(builder: JsonMapBuilder) {
        with(builder) {
            put("start", bookingCalendar?.get("start"))
            put("end", bookingCalendar?.get("end"))
        }
    }

    // Reads the four guest counts by fixed key; an absent key gives a null value.
    private fun buildGuestsParameters(builder: JsonMapBuilder) {
        with(builder) {
            put("adults", bookingGuests?.get("adults"))
            put("teenagers", bookingGuests?.get("teenagers"))
            put("children", bookingGuests?.get("children"))
            put("infants", bookingGuests?.get("infants"))
        }
    }

    // Copies the query suggestion fields and the region-suggestion flags from the filter's
    // suggestion info, one key per property.
    private fun buildSuggestionParameters(builder: JsonMapBuilder, info: Filter.SuggestionInfo) {
        with(info) {
            with(builder) {
                put("suggestionWasShown", suggestionWasShown)
                put("suggestionWasChosen", suggestionWasChosen)
                put("queryBeforeSuggestion", queryBeforeSuggestion)
                put("suggestion", suggestion)
                put("suggestionRank", suggestionRank)
                put("suggestionList", suggestionList)

                put("suggestionRegionWasShown", suggestionRegionWasShown)
                put("suggestionRegionPopupWasShown", suggestionRegionPopupWasShown)
                put("suggestionRegionWasChosen", suggestionRegionWasChosen)
                put("notToShowSuggestionRegionAgain", notToShowSuggestionRegionAgain)
            }
        }
    }

    // Ids and names are passed as given, so either may be null.
    private fun buildStoriesParameters(builder: JsonMapBuilder) {
        with(builder) {
            put("ids", storiesIds)
            put("names", storiesNames)
        }
    }

    companion object {
        /**
         * Derives every event field from the filter and from the listing context the caller
         * supplies.
         */
        fun create(
            eventName: String,
            objectId: String,
            filter: Filter,
            adverts: List<AnalyticsAdvert>,
            total: Long?,
            firstPage: Boolean,
            pageType: PageType?,
            listingPage: Page?,
            display: Display?,
            origin: Origin?,
            loadTimeMs: Long? = null,
            listingUid: String?,
            searchUid: String? = null,
            maxRank: Int? = null,
            offset: Int? = null,
            storiesIds: List<String>? = null,
            storiesNames: List<String>? = null,
            isZalrezoMarket: Boolean = false,
            blockName: String? = null,
            pageNumber: Int? = null
        ): ListingViewEvent {
            // A missing sort_by parameter falls back to getDefaultSorting.
            val sorting = filter.getParameterText("sort_by") ?: getDefaultSorting(filter)

            val parentLabel = (filter.parameterValues()["parent_category"] as? ParameterValue.SingleValue)?.value?.labels?.ru
            val categoryLabel = (filter.parameterValues()["category"] as? ParameterValue.SingleValue)?.value?.labels?.ru
            // A parent category id of -1 is treated as absent, so categoryPath then uses its
            // fallback code.
            val parentId = filter.getParentCategoryId()?.takeIf { parentId -> parentId != -1L }
            val categoryId = filter.categoryId
            // A delivery flag is true only when the parameter text parses to the Long 1. So "1"
            // and "01" count as true, while "true" or a missing parameter counts as false.
            val hasDelivery = filter.getParameterText("delivery_enabled")
                ?.toLongOrNull() == 1L
            val hasDeliveryPro = filter.getParameterText("delivery_pro")
                ?.toLongOrNull() == 1L
            val regionLabel = (filter.parameterValues()["region"] as? ParameterValue.SingleValue)?.value?.labels?.ru
            // Area labels come from the list parameter under the areaHack key. Entries without a
            // label are dropped, and a missing or non-list parameter gives an empty list.
            val areaLabels = (filter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.List)?.value?.mapNotNull { it?.labels?.ru } ?: emptyList()
            val isMultiregion = filter.isMultiRegionEnabled
            val adType = filter.getAdType()
            val publisherType = filter.getSellerType()

            // Backend condition codes: "2" is new, "1" is used
            val condition = when (filter.getParameterText("condition")) {
                "2" -> Condition.NEW
                "1" -> Condition.USED
                else -> null
            }

            // Price is set only when the price parameter is a range input; any other form leaves
            // price null.
            val price = when (val priceValue = filter.parameterValues()["price"]) {
                is ParameterValue.RangeInputValue -> {
                    val currencyText = filter.getParameterText("currency")
                    val currency = when (currencyText) {
                        Price.Currency.USD.value -> Price.Currency.USD
                        Price.Currency.EUR.value -> Price.Currency.EUR
                        else -> Price.Currency.BYN
                    }
                    Price(
                        min = priceValue.from,
                        max = priceValue.to,
                        currency = currency
                    )
                }
                else -> null
            }

            // The searchUid field gets the first non-null of the searchUid argument, the first
            // advert's searchUid and the filter's queryLabel. The searchQuery field gets
            // filter.query.
            val searchQuery = searchUid ?: adverts.firstOrNull()?.searchUid ?: filter.queryLabel
            val analyticsFilter = filter.createAnalyticsData()
            val searchTerm = filter.query

            // A null maxRank or offset becomes 0, and totalAdvertsShown is the number of adverts
            // passed in.
            return ListingViewEvent(
                eventName = eventName,
                objectId = objectId,
                parentLabel = parentLabel,
                parentId = parentId,
                categoryId = categoryId,
                categoryLabel = categoryLabel,
                searchQuery = searchTerm,
                total = total,
                adType = adType,
                regionLabel = regionLabel,
                areaLabels = areaLabels,
                adverts = adverts,
                sorting = sorting,
                hasDelivery = hasDelivery,
                hasDeliveryPro = hasDeliveryPro,
                publisherType = publisherType,
                condition = condition,
                price = price,
                pageType = pageType,
                firstPage = firstPage,
                searchUid = searchQuery,
                totalAdvertsShown = adverts.size,
                searchSuggesterType = analyticsFilter.searchSuggesterType,
                queryOrigin = analyticsFilter.queryOrigin,
                suggestionInfo = analyticsFilter.suggestionInfo,
                numFilters = analyticsFilter.numFilters,
                isMultiregion = isMultiregion,
                loadTimeMs = loadTimeMs,
                origin = origin,
                filterValues = analyticsFilter.filterValues,
                listingPage = listingPage,
                display = display,
                listingUid = listingUid,
                filterOrigin = analyticsFilter.filterOrigin?.value,
                isZalrezoMarket = isZalrezoMarket,
                maxRank = maxRank ?: 0,
                offset = offset ?: 0,
                storiesIds = storiesIds,
                storiesNames = storiesNames,
                blockName = blockName,
                pageNumber = pageNumber
            )
        }

        /**
         * Ignores the filter and always returns "lst.d", which sortingName reports as
         * PublishedTime.
         */
        fun getDefaultSorting(filter: Filter): String {
            return "lst.d"
        }
    }
}
