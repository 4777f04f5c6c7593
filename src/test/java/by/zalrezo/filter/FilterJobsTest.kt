package by.zalrezo.filter

import adverts.listing.AdvertWidgetModel
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.filter.ui.FilterActivity
import by.zalrezo.re.listing.ListingJobsTest
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer
import java.util.concurrent.TimeUnit

/** The filters' jobs, from the listing's search widget, against the replacement server on its shipped data. */
@RunWith(RobolectricTestRunner::class)
class FilterJobsTest {

    @Before
    fun startServer() = ListingJobsTest.startOnOnePort()

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /**
     * The filters screen, opened from the listing's search widget: a category, a region and a price range each
     * narrow the count its button shows; resetting restores it.
     */
    @Test
    fun aCategoryARegionAndAPriceRangeNarrowTheCountAndResetRestoresIt() {
        val main = ProgramRun.startToTheMainScreen()
        val listing = main.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        assertTrue("the listing showed ${subjects(listing)}", idle { subjects(listing).size == 9 })
        val filters = openFilters(main)
        assertTrue(AccountScreens.texts(filters).toString(), idle { "Show 9 adverts" in AccountScreens.texts(filters) })

        clickItem(filters, "FilterCategoryModel")
        val categories = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(filters)!!)
        idle { "Телефоны и связь" in AccountScreens.texts(categories) }
        tap(categories, "Телефоны и связь")
        idle { "Мобильные телефоны" in AccountScreens.texts(categories) }
        tap(categories, "Мобильные телефоны")
        assertTrue(idle { "Show 3 adverts" in AccountScreens.texts(filters) })

        clickItem(filters, "FilterRegionModel")
        val regions = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(filters)!!)
        idle { "Минская область" in AccountScreens.texts(regions) }
        tap(regions, "Минская область")
        // the region applies as it is chosen; its areas stay all
        assertTrue(idle { "Show 2 adverts" in AccountScreens.texts(filters) })
        @Suppress("DEPRECATION") regions.onBackPressed()

        // prices are typed in roubles and sent in hundredths: up to 1000 leaves the 790-rouble phone
        editTexts(itemView(filters, "FilterPriceModel"))[1].setText("1000")
        assertTrue(idle { "Show 1 advert" in AccountScreens.texts(filters) })
        filters.findViewById<View>(R.id.reset).performClick()
        assertTrue(idle { "Show 9 adverts" in AccountScreens.texts(filters) })
        @Suppress("DEPRECATION") filters.onBackPressed()
        idle { filters.isFinishing }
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

    /** Taps the view or the Compose node that shows [text]. */
    private fun tap(activity: Activity, text: String) {
        val view = findText(activity.window.decorView, text)
        if (view == null) return AccountScreens.tap(activity, text)
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: view).performClick()
    }

    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> view.children.firstNotNullOfOrNull { findText(it, text) }
        else -> null
    }

    private fun models(list: RecyclerView): List<EpoxyModel<*>> = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    private fun subjects(list: RecyclerView): List<String?> =
        models(list).filterIsInstance<AdvertWidgetModel>().map { it.listingAdvert.subject }
}
