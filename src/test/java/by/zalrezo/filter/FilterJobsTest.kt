package by.zalrezo.filter

import adverts.listing.AdvertWidgetModel
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.app.ProgramRun
import by.zalrezo.filter.ui.FilterActivity
import by.zalrezo.filter.ui.filters.FilterParameterActivity
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer
import server.text
import java.util.concurrent.TimeUnit

/** The filters' jobs, from the listing's search widget, against the replacement server on its shipped data. */
@RunWith(RobolectricTestRunner::class)
class FilterJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * The filters screen, opened from the listing's search widget: a category, a region and a price range each
     * narrow the count its button shows (a price range that matches nothing says so); resetting restores it.
     */
    @Test
    fun aCategoryARegionAndAPriceRangeNarrowTheCountAndResetRestoresIt() {
        val main = ProgramRun.startToTheMainScreen()
        val listing = main.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        assertTrue("the listing showed ${subjects(listing)}", idle { subjects(listing).size == 7 })
        val filters = openFilters(main)
        assertTrue(ProgramRun.texts(filters).toString(), idle { "Show 7 adverts" in ProgramRun.texts(filters) })

        chooseSmartphones(filters)
        assertTrue(idle { "Show 3 adverts" in ProgramRun.texts(filters) })

        clickItem(filters, "FilterRegionModel")
        val regions = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(filters)!!)
        idle { "Минская область" in ProgramRun.texts(regions) }
        ProgramRun.click(regions, "Минская область")
        // the region applies as it is chosen; its areas stay all
        assertTrue(idle { "Show 2 adverts" in ProgramRun.texts(filters) })
        @Suppress("DEPRECATION") regions.onBackPressed()

        // prices are typed in roubles and sent in hundredths: up to 1000 leaves the 790-rouble phone
        val (from, to) = editTexts(itemView(filters, "FilterPriceModel"))
        to.setText("1000")
        assertTrue(idle { "Show 1 advert" in ProgramRun.texts(filters) })
        // a lower bound above the upper one matches nothing: the button says so
        from.setText("2000")
        assertTrue(ProgramRun.texts(filters).toString(), idle { "No adverts found" in ProgramRun.texts(filters) })
        filters.findViewById<View>(R.id.reset).performClick()
        assertTrue(idle { "Show 7 adverts" in ProgramRun.texts(filters) })
        @Suppress("DEPRECATION") filters.onBackPressed()
        idle { filters.isFinishing }
    }

    /** The filters screen's button ("Show N adverts") applies the chosen category to the listing and closes. */
    @Test
    fun theShowButtonAppliesTheFilterToTheListing() {
        val main = ProgramRun.startToTheMainScreen()
        val listing = main.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        idle { subjects(listing).size == 7 }
        val filters = openFilters(main)
        chooseSmartphones(filters)
        assertTrue(idle { "Show 3 adverts" in ProgramRun.texts(filters) })
        ProgramRun.click(filters, "Show 3 adverts")
        assertTrue("the filters screen closes", idle { filters.isFinishing })
        val phones = listOf("Xiaomi Redmi Note 13", "Samsung Galaxy S23 128 ГБ", "iPhone 12 64 ГБ")
        val shown = { main.supportFragmentManager.fragments.filterIsInstance<by.zalrezo.re.listing.ui.ListingContentFragment>()
            .map { subjects(it.requireView().findViewById(by.zalrezo.re.listing.R.id.adverts)) } }
        assertTrue("the listing showed ${shown()}", idle { shown().any { it.toSet() == phones.toSet() } })
    }

    /**
     * Signed in, "Save search" on the filters screen keeps the chosen category as a saved search; the favourites
     * tab's searches page lists it by name, opening it lists its adverts, and deleting it empties the page.
     */
    @Test
    fun aSavedSearchIsListedOpenedAndDeleted() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val filters = openFilters(main)
        chooseSmartphones(filters)
        assertTrue(idle { "Show 3 adverts" in ProgramRun.texts(filters) })
        ProgramRun.click(filters, "Save search")
        val saved = { ReplacementServer.data.records("saved_searches").filter { it.text("account_id") == "1001" } }
        assertTrue("the search is saved", idle { saved().size == 1 })
        ProgramRun.waitFor(filters, "The search is saved")

        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation)
            .selectedItemId = by.zalrezo.main.R.id.menu_favorites
        idle { main.supportFragmentManager.fragments.any { it is by.zalrezo.favorites.ui.FavoritesFragment && it.isVisible } }
        ProgramRun.click(main, "Searches")
        ProgramRun.waitFor(main, "Мобильные телефоны")
        val searches = main.supportFragmentManager.fragments.filterIsInstance<by.zalrezo.favorites.ui.FavoritesFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<by.zalrezo.saved.search.ui.SavedSearchesFragment>().single()
        val rows = searches.requireView().findViewById<RecyclerView>(by.zalrezo.saved.search.R.id.recycler)
        idle { rows.childCount == 1 }
        org.robolectric.Shadows.shadowOf(main).clearNextStartedActivities()
        rows.getChildAt(0).performClick()
        val listing = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(main)!!)
        val opened = listing.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        assertTrue("the search listed ${subjects(opened)}", idle { "Xiaomi Redmi Note 13" in subjects(opened) })
        // saved once, it can't be saved again: the filters screen, opened on the same search, says it is saved
        listing.finish()
        val again = openFilters(main)
        ProgramRun.waitFor(again, "Search saved")
        @Suppress("DEPRECATION") again.onBackPressed()
        idle { again.isFinishing }

        // deleting it (confirmed in the dialog) takes it off the server and the page
        rows.getChildAt(0).findViewById<View>(by.zalrezo.saved.search.R.id.delete).performClick()
        ProgramRun.waitFor(main, "Are you sure you want to delete this search?")
        ProgramRun.click(main, "Delete")
        assertTrue("the search is deleted on the server", idle { saved().isEmpty() })
        val placeholder = searches.requireView().findViewById<View>(by.zalrezo.saved.search.R.id.placeholderSavedSearches)
        assertTrue("the page, now empty, shows its placeholder", idle { placeholder.isShown && !rows.isShown })
    }

    /** A parameter's own screen (a chip of the listing opens it) closes once its dialog, restored after a turn, is dismissed. */
    @Test
    fun aParameterScreenClosesWithItsRestoredDialog() {
        val main = ProgramRun.startToTheMainScreen()
        idle { subjects(main.findViewById(by.zalrezo.re.listing.R.id.adverts)).size == 7 }
        val screen = Robolectric.buildActivity(FilterParameterActivity::class.java,
            FilterParameterActivity.createIntent(main, "GENERAL", "region")).setup()
        ShadowLooper.idleMainLooper()
        screen.recreate()
        ShadowLooper.idleMainLooper()
        screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue("the screen closes", screen.get().isFinishing)
    }

    /** Chooses the category "Мобильные телефоны" (in "Телефоны и связь") on the category screens. */
    private fun chooseSmartphones(filters: FilterActivity) {
        clickItem(filters, "FilterCategoryModel")
        val categories = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(filters)!!)
        idle { "Телефоны и связь" in ProgramRun.texts(categories) }
        ProgramRun.click(categories, "Телефоны и связь")
        idle { "Мобильные телефоны" in ProgramRun.texts(categories) }
        ProgramRun.click(categories, "Мобильные телефоны")
    }

    private fun openFilters(main: Activity): FilterActivity {
        main.findViewById<View>(R.id.filtersButtonContainer).performClick()
        return ProgramRun.open(ProgramRun.nextStartedActivity(main)!!)
    }

    private fun editTexts(view: View): List<android.widget.EditText> = when (view) {
        is android.widget.EditText -> listOf(view)
        is ViewGroup -> view.children.flatMap { editTexts(it) }.toList()
        else -> emptyList()
    }

    private fun idle(seconds: Int = 15, done: () -> Boolean) = ProgramRun.idleUntil(seconds) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        done()
    }

    /** Scrolls the filters' list to the item that [modelName] draws and taps it. */
    private fun clickItem(activity: Activity, modelName: String) = clickable(itemView(activity, modelName))!!.performClick()

    /** Scrolls the filters' list to the item that [modelName] draws. */
    private fun itemView(activity: Activity, modelName: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val index = models(list).indexOfFirst { it.javaClass.simpleName == modelName }
        list.scrollToPosition(index)
        idle { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.children?.firstNotNullOfOrNull { clickable(it) }

    private fun models(list: RecyclerView): List<EpoxyModel<*>> = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    private fun subjects(list: RecyclerView): List<String?> =
        models(list).filterIsInstance<AdvertWidgetModel>().map { it.listingAdvert.subject }
}
