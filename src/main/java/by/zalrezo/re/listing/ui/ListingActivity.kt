/*
 * Hosts a listing fragment under a toolbar, using intent extras for the query, the title and the
 * source. The two launchers fill different extras. createIntent stores its query as the custom
 * query along with the title and source, while general stores only the plain query. On creation
 * the screen sets the layout, configures the toolbar, and then places a fragment chosen from the
 * source and whichever query extra is present.
 */
package by.zalrezo.re.listing.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.listing.R
import androidx.core.content.ContextCompat as ContextResources
import views.bindView

class ListingActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    enum class Source {
        SAVED_SEARCH,
        OTHER
    }

    companion object Launcher {

        private const val KEY_CUSTOM_LISTING_QUERY = "KEY_CUSTOM_LISTING_QUERY"

        private const val KEY_QUERY = "KEY_QUERY"

        private const val KEY_TITLE = "KEY_TITLE"

        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * The query goes under the custom-query key, not KEY_QUERY, so it takes priority over the
         * plain query when the fragment is chosen.
         */
        fun createIntent(context: Context, query: String?, title: String?, source: Source): Intent {
            return Intent(context, ListingActivity::class.java).apply {
                putExtra(KEY_CUSTOM_LISTING_QUERY, query)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_SOURCE, source.name)
            }
        }

        /**
         * The general listing, opened by its plain query (KEY_QUERY), the extra the screen falls back to.
         */
        fun general(context: Context, query: String?): Intent =
            Intent(context, ListingActivity::class.java).putExtra(KEY_QUERY, query)
    }

    private val customQuery: String? by lazy {
        intent?.getStringExtra(KEY_CUSTOM_LISTING_QUERY)
    }

    private val query: String? by lazy {
        intent?.getStringExtra(KEY_QUERY)
    }

    val source: Source by lazy {
        // A missing source extra, as with general, means OTHER. A stored name that matches no
        // constant makes valueOf throw.
        Source.valueOf(intent?.getStringExtra(KEY_SOURCE) ?: Source.OTHER.name)
    }

    private val listingTitle: String? by lazy {
        intent?.getStringExtra(KEY_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listing)
        setupScreenContainer(this, R.id.listing_page_container)
        setUpToolbar()
        showListingFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is treated as a back press and the event is consumed. Other
            // items go to the superclass.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showListingFragment() {
        // A saved-search source always uses the custom query, even when it is null. Otherwise an
        // empty or absent custom query falls back to the plain one. For example, general(ctx, "q")
        // leads to newInstanceByQuery("q"), and createIntent with "q" and OTHER leads to
        // newInstanceByCustomQuery("q").
        val fragment = if (source == Source.SAVED_SEARCH) {
            ListingContentFragment.newSavedSearchInstance(customQuery)
        } else {
            if (customQuery.isNullOrEmpty()) {
                ListingContentFragment.newInstanceByQuery(query)
            } else {
                ListingContentFragment.newInstanceByCustomQuery(customQuery)
            }
        }
        // Each onCreate, including one after recreation, commits a new fragment that replaces
        // whatever the container already holds.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = listingTitle
        toolbar.navigationIcon = ContextResources.getDrawable(this, by.zalrezo.compose.ui.R.drawable.basic_ic_arrow_left)
        toolbar.navigationIcon?.setTint(Color.WHITE)
    }
}
