package by.zalrezo.re.listing

import adverts.listing.AdvertWidgetModel
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.re.listing.ui.ListingContentFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/** The listing's jobs (the listing tab, search), from the program's start, against the replacement server on its shipped data. */
@RunWith(RobolectricTestRunner::class)
class ListingJobsTest {

    @Before
    fun startServer() = startOnOnePort()

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /** The subjects of the data's adverts that [accept], newest first, as the listing sorts them by default. */
    private fun newestFirst(accept: (JsonObject) -> Boolean = { true }): List<String> = ReplacementServer.data
        .records("adverts").filter(accept).sortedByDescending { it.text("list_time") }.map { it.text("subject")!! }

    /**
     * The main screen's first tab shows the data's adverts, newest first; an advert posted meanwhile shows once the
     * user pulls to refresh.
     */
    @Test
    fun theListingTabShowsTheAdvertsOfTheDataAndPullToRefreshReloadsThem() {
        val main = ProgramRun.startToTheMainScreen()
        val adverts = listingOf(main)
        assertTrue("the listing showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == newestFirst() })

        val newest = ReplacementServer.data.records("adverts").first().deepCopy().apply {
            addProperty("ad_id", 7100)
            addProperty("list_id", 7100)
            addProperty("subject", "Кресло офисное")
            addProperty("list_time", "2026-12-14T12:00:00+03:00")
        }
        ReplacementServer.data.add("adverts", newest)
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // the listener a pull down calls once the user lets go
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue("after the pull ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == newestFirst() })
        assertTrue(subjects(adverts).first() == "Кресло офисное" && !swipe.isRefreshing)
    }

    /** The search widget opens the search screen; the query typed there narrows the listing to the adverts it matches. */
    @Test
    fun aSearchFromTheSearchWidgetShowsOnlyTheAdvertsThatMatch() {
        val main = ProgramRun.startToTheMainScreen()
        val adverts = listingOf(main)
        ProgramRun.idleUntil { subjects(adverts) == newestFirst() }
        main.findViewById<TextView>(by.zalrezo.filter.R.id.search).performClick()
        ProgramRun.idleUntil { AccountScreens.nodes(main).any { SemanticsActions.SetText in it.config } }
        AccountScreens.type(main, 0, "iphone")
        AccountScreens.nodes(main).first { SemanticsActions.OnImeAction in it.config }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        val matching = newestFirst { "iphone" in "${it.text("subject")} ${it.text("body")}".lowercase() }
        assertTrue("the search showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == matching })
        assertTrue(matching.size == 2)
    }

    companion object {
        /**
         * Starts the server on the port the first test of the JVM took: parts of the app keep the base URL they
         * were first built with (the port is kept in a system property, which every test class shares).
         */
        fun startOnOnePort() {
            val port = System.getProperty(PORT)?.toInt()
                ?: java.net.ServerSocket(0).use { it.localPort }.also { System.setProperty(PORT, it.toString()) }
            ReplacementServer.start(port)
        }

        private const val PORT = "listing.test.server.port"
    }

    private fun models(list: RecyclerView): List<EpoxyModel<*>> = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    private fun listingOf(main: MainActivity): RecyclerView {
        val listing = main.supportFragmentManager.fragments.filterIsInstance<ListingContentFragment>().single()
        return listing.requireView().findViewById(R.id.adverts)
    }

    private fun subjects(list: RecyclerView): List<String?> =
        models(list).filterIsInstance<AdvertWidgetModel>().map { it.listingAdvert.subject }
}
