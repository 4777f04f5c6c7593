/*
 * Turns a view of one favourites screen into an analytics event. The Page enum gives both the
 * event name and the page name. getParameters runs the companion's fill functions into one map:
 * event type, page, optional search, a nested page object with filters, and an origin only for
 * shortcut opens. The companion functions are static but call instance helpers through the view
 * they are given.
 */
package by.zalrezo.favorites.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderSearch

class FavoritesPageView(
    val page: Page,
    val searchId: String? = null,
    val isFromShortcuts: Boolean = false,
    val hideInactiveAds: Boolean?  = null,
    val selectedCategory: String? = null,
    val selectedSort: String? = null
) : RudderEvent {
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return page.event
    }

    /**
     * Each entry pairs the name returned by getEventName with the page name written into the page
     * block.
     */
    enum class Page(val event: String, val pageName: RudderPage.Name) {
        SAVED_ADS("Favourite Page Viewed - Saved Ads", RudderPage.Name.MY_ACCOUNT_SAVED_ADS),
        SAVED_SEARCHES("Favourite Page Viewed - Saved Searches", RudderPage.Name.MY_ACCOUNT_SAVED_SEARCHES),
        SAVED_SELLERS("Favourite Page Viewed - Saved Sellers", RudderPage.Name.MY_ACCOUNT_SAVED_SELLERS),
        PREVIOUSLY_VIEWED_ADS(
            "Favourite Page Viewed - Previously Viewed Ads", RudderPage.Name.MY_ACCOUNT_PREVIOUSLY_VIEWED_ADS
        ),
    }

    companion object {
        fun fillEventParams(view: FavoritesPageView, builder: JsonMapBuilder) = with(view) {
            addEventType(builder, RudderEvent.EventType.VIEW)
            addPage(builder, RudderPage(page.pageName, RudderPage.Type.MY_ACCOUNT))

            // A null or empty searchId yields no search object, so attachSearch receives null.
            addSearchInfo(
                builder,
                if (!searchId.isNullOrEmpty()) RudderSearch(id = searchId) else null
            )

            builder.put("object", buildMap { fillPageObject(view, this) })

            if (isFromShortcuts) {
                builder.put("origin", buildMap { fillOriginSource(this) })
            }
        }

        fun fillPageObject(view: FavoritesPageView, builder: JsonMapBuilder) {
            builder.put("@type", RudderObject.Type.PAGE.label)
            builder.put("filters", buildMap { fillFilters(view, this) })
        }

        fun fillFilters(view: FavoritesPageView, builder: JsonMapBuilder) {
            with(view) {
                // Inverted so the field says whether deactivated ads are shown; a null setting
                // stays null.
                builder.put("showDeactivated", hideInactiveAds?.not())
                builder.put("category", formatCategory(view.selectedCategory))
                builder.put("sorting", view.mapSortOrder(view.selectedSort))
            }
        }

        fun fillOriginSource(builder: JsonMapBuilder) {
            builder.put("source", "quick_actions")
        }
    }

    // Prefixes a numeric category id with its parent id (rounded down to the thousand)
    fun formatCategory(category: String?): String? {
        return try {
            if (category != null) {
                val categoryLong = category.toLong()
                // Integer division drops the last three digits: "1050" gives 1000 and the result
                // "1000 > 1050".
                val mainCategory = (categoryLong / 1000) * 1000
                "$mainCategory > $category"
            } else {
                category
            }
        } catch (e: Exception) {
            // A non-numeric category makes toLong throw, so the value passes through unchanged.
            category
        }
    }

    fun mapSortOrder(sort: String?): String? {
        return when (sort) {
            "lst.d" -> "NewestDesc"
            "prc.a" -> "PriceAsc"
            "prc.d" -> "PriceDesc"
            // Null stays null, while any unrecognised non-null code falls back to "PublishedTime".
            null -> sort
            else -> "PublishedTime"
        }
    }

    /**
     * The map is filled through the companion, with this view as the source of every value.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap {
        fillEventParams(this@FavoritesPageView, this)
    }

    fun addSearchInfo(builder: JsonMapBuilder, search: RudderSearch?) {
        builder.attachSearch(search)
    }
}
