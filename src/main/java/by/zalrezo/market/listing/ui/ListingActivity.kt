/*
 * Screen that hosts a listing fragment under a toolbar, reading its title, queries and source from
 * the launching intent. onCreate sets the layout, then the toolbar with a white back arrow, and
 * adds the fragment only on a fresh start. The source and the custom query decide which fragment
 * factory is used.
 */
package by.zalrezo.market.listing.ui

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.market.listing.R
import views.bindView

class ListingActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val title: String? by lazy { intent?.getStringExtra(KEY_TITLE) }

    private val query: String? by lazy { intent?.getStringExtra(KEY_QUERY) }

    private val customListingQuery: String? by lazy { intent?.getStringExtra(KEY_CUSTOM_LISTING_QUERY) }

    /**
     * A missing extra means OTHER, while a string that names no Source makes valueOf throw
     * IllegalArgumentException on first access.
     */
    private val source: Source by lazy {
        Source.valueOf(intent?.getStringExtra(KEY_SOURCE) ?: Source.OTHER.name)
    }

    private enum class Source { SAVED_SEARCH, OTHER }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ml_activity_listing)

        setupToolbar()

        if (savedInstanceState == null) showListingFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's navigation arrow reports android.R.id.home, so it is handled like a back
        // press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        toolbar.navigationIcon = ContextCompat.getDrawable(this, drawable.basic_ic_arrow_left)
        toolbar.navigationIcon?.setTint(Color.WHITE)
    }

    private fun showListingFragment() {
        // Saved searches always pass the custom query, even when it is null or empty. Otherwise an
        // empty custom query falls back to the plain query: custom "" with query "x" gives
        // forQuery("x").
        val fragment = if (source == Source.SAVED_SEARCH) {
            MarketListingContentFragment.forSavedSearch(customListingQuery)
        } else {
            if (customListingQuery.isNullOrEmpty()) {
                MarketListingContentFragment.forQuery(query)
            } else {
                MarketListingContentFragment.forCustomListing(customListingQuery)
            }
        }

        // replace runs only on a fresh onCreate; on recreation the restored fragment in the
        // container is kept.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * These are the intent extra names read by the lazy fields, and whoever starts this screen
     * must use the same strings.
     */
    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_CUSTOM_LISTING_QUERY = "KEY_CUSTOM_LISTING_QUERY"
        private const val KEY_SOURCE = "KEY_SOURCE"
    }
}
