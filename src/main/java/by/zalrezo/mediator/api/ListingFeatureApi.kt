/*
 * Declares ways to open a listing for a query. It can be opened from a Fragment, optionally tagged
 * with a Source, or built as a plain intent, a shortcut intent or a Fragment to embed.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface ListingFeatureApi {

    /**
     * Tags the entry point a listing was opened from; openListingWithSource is the only method
     * here that takes it.
     */
    enum class Source {
        SAVED_SEARCH,
        OTHER,
        LAST_SEARCH,
        POPULAR_CATEGORIES_BOOKING,
        POPULAR_CATEGORIES_ZALREZO_MARKET,
        POPULAR_CATEGORIES,
        POPULAR_CATEGORIES_PROMO_SELECTION,
        PROMO_SELECTION_BANNER,
        RE_WIDGET,
        CATEGORIES_BLOCK_TAB,
        CATEGORIES_BLOCK_TYPE
    }

    fun openListing(fragment: Fragment)
    fun openListingWithSource(fragment: Fragment, query: String, source: Source)
    fun createListingIntent(context: Context, query: String, title: String): Intent
    /**
     * The only method here that accepts a null query.
     */
    fun listingFragment(query: String?): Fragment
    fun createListingShortcutIntent(context: Context, query: String, title: String): Intent
}
