/*
 * Describes one listing view as a data record: parent and category, search query, total, region
 * and area labels, the shown adverts and sorting, plus optional filters for ad type, publisher,
 * condition, price and page. Each nested enum pairs its constant with a string in value. Filter
 * fields default to false or null, so callers may omit them.
 */
package by.zalrezo.re.listing.analytics.events

import by.zalrezo.analytics.entity.AnalyticsAdvert

data class ListingViewEvent(
    val parentLabel: String?,
    val parentId: Long?,
    val categoryId: Long?,
    val categoryLabel: String?,
    val searchQuery: String?,
    val total: Long?,
    val adType: AdType?,
    val regionLabel: String?,
    val areaLabels: List<String>,
    val adverts: List<AnalyticsAdvert>,
    val sorting: String?,
    val hasDelivery: Boolean = false,
    val publisherType: PublisherType? = null,
    val condition: Condition? = null,
    val price: Price? = null,
    val page: PageType? = null
) {

    enum class AdType(val value: String) {
        SELL("sell"), LET("let")
    }

    enum class PublisherType(val value: String) {
        PRIVATE("private"), PRO("pro")
    }

    enum class Condition(val value: String) {
        NEW("new"), USED("used")
    }

    /**
     * Either price bound and the currency may be null, so a range can be open on one side.
     */
    data class Price(
        val min: Float?,
        val max: Float?,
        val currency: Currency?,
    ) {
        enum class Currency(val value: String) {
            USD("USD"),
            EUR("EUR"),
            BYN("BYN")
        }
    }

    enum class PageType(val value: String) {
        SEARCH("search"), LISTING("listing"), HOMEPAGE("homepage"), SAVED_SEARCH("saved_search")
    }
}
