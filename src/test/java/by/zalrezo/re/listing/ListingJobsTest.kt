package by.zalrezo.re.listing

import adverts.listing.AdvertWidgetModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.market.listing.ui.MarketListingContentFragment
import by.zalrezo.re.listing.ui.ListingContentFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.ReplacementServer
import server.text

/**
 * The listing's jobs (the listing tab, search), from the program's start, against the replacement server on its shipped
 * data. The screens draw as on a device (native graphics), so a card's heart can be read off its pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingJobsTest {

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
     * The subjects of the data's adverts that [accept], newest first, as the listing sorts them by default; the main
     * listing leaves out the market's goods (their b2c_availability is true), [market] lists only those.
     */
    private fun newestFirst(market: Boolean = false, accept: (JsonObject) -> Boolean = { true }): List<String> =
        ReplacementServer.data.records("adverts").filter { ad ->
            accept(ad) && market == ad.getAsJsonArray("ad_parameters").any {
                it.asJsonObject.text("p") == "b2c_availability" && it.asJsonObject.text("v") == "true"
            }
        }.sortedByDescending { it.text("list_time") }.map { it.text("subject")!! }

    /** An advert without a price (its price_byn is null) is listed with the others. */
    @Test
    fun anAdvertWithoutAPriceIsListedWithTheOthers() {
        ReplacementServer.data.records("adverts").first().add("price_byn", JsonNull.INSTANCE)
        val adverts = listingOf(ProgramRun.startToTheMainScreen())
        assertTrue("the listing showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == newestFirst() })
    }

    /**
     * The main screen's first tab shows the data's adverts, newest first; an advert posted meanwhile shows once the
     * user pulls to refresh.
     */
    @Test
    fun theListingTabShowsTheAdvertsOfTheDataAndPullToRefreshReloadsThem() {
        val main = ProgramRun.startToTheMainScreen()
        val adverts = listingOf(main)
        assertTrue("the listing showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == newestFirst() })
        // each advert's photo loads from the server at the URL the app builds for it
        val photo = models(adverts).filterIsInstance<AdvertWidgetModel>().first().listingAdvert.images.first().listThumbs
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(photo).build()).execute().use {
            assertTrue("$photo: ${it.code}", it.code == 200 && it.header("Content-Type") == "image/png" && it.body!!.bytes().size > 100)
        }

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

    /** Turned sideways (the main screen recreated by the configuration change), the listing tab lists its adverts again. */
    @Test
    fun theListingTabListsItsAdvertsAgainOnceTheMainScreenIsRecreated() {
        val before = ProgramRun.startToTheMainScreen()
        ProgramRun.idleUntil { subjects(listingOf(before)) == newestFirst() }
        val main = ProgramRun.changeConfiguration("+land")
        ProgramRun.waitFor(main, newestFirst().first())
        assertTrue(listingOf(main).isShown && !main.findViewById<View>(R.id.errorContent).isShown)
    }

    /**
     * The search widget opens the search screen: a text that no advert holds shows its "Nothing found"; the query
     * typed there narrows the listing to the adverts it matches, and the screen keeps it among its recent searches.
     */
    @Test
    fun aSearchFromTheSearchWidgetShowsOnlyTheAdvertsThatMatch() {
        val main = ProgramRun.startToTheMainScreen()
        val adverts = listingOf(main)
        ProgramRun.idleUntil { subjects(adverts) == newestFirst() }
        openSearch(main)
        ProgramRun.type(main, null, "телевизор")
        ProgramRun.waitFor(main, "Nothing found")
        ProgramRun.type(main, null, "iphone")
        ProgramRun.nodes(main).first { SemanticsActions.OnImeAction in it.config }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        val matching = newestFirst { "iphone" in "${it.text("subject")} ${it.text("body")}".lowercase() }
        assertTrue("the search showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == matching })
        assertTrue(matching.size == 1)
        // the search screen, its field emptied, offers it again among the recent searches
        openSearch(main)
        ProgramRun.type(main, null, "")
        ProgramRun.waitFor(main, "Recent searches")
        assertTrue(ProgramRun.nodes(main).any { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "iphone" } == true })

        // a text with a '%' (the history keeps its query encoded) lists the same adverts when picked again from the
        // recent searches, after an empty search lists all
        val battery = newestFirst { "86%" in it.text("body")!! }
        for (text in listOf("86%", "")) {
            ProgramRun.type(main, null, text)
            ProgramRun.nodes(main).first { SemanticsActions.OnImeAction in it.config }
                .config[SemanticsActions.OnImeAction].action!!.invoke()
            val shown = if (text == "") newestFirst() else battery
            assertTrue("the search of \"$text\" showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == shown })
            openSearch(main)
        }
        ProgramRun.type(main, null, "")
        ProgramRun.waitFor(main, "Recent searches")
        ProgramRun.click(main, "86%")
        assertTrue("picked again, it showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == battery })
        assertTrue(battery == listOf("iPhone 12 64 ГБ"))
    }

    /**
     * Part of a word typed in the search offers the subjects that hold it, with the categories to search it in;
     * picking a subject lists the adverts of that search in its category.
     */
    @Test
    fun aSuggestionPickedInTheSearchListsItsAdverts() {
        val main = ProgramRun.startToTheMainScreen()
        val adverts = listingOf(main)
        ProgramRun.idleUntil { subjects(adverts) == newestFirst() }
        openSearch(main)
        ProgramRun.type(main, null, "iph")
        ProgramRun.waitFor(main, "Чехол для iPhone 15 силиконовый")
        ProgramRun.waitFor(main, "Телефоны и связь > Мобильные телефоны")
        ProgramRun.click(main, "iPhone 12 64 ГБ")
        assertTrue("the suggestion listed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == listOf("iPhone 12 64 ГБ") })
    }

    private fun openSearch(main: MainActivity) {
        main.findViewById<TextView>(by.zalrezo.filter.R.id.search).performClick()
        ProgramRun.idleUntil { ProgramRun.nodes(main).any { SemanticsActions.SetText in it.config } }
    }

    /**
     * A parent category of the listing's categories navigator opens the listing of that category (the main screen
     * takes the navigator's query, as a singleTask activity takes a new intent).
     */
    @Test
    fun aCategoryOfTheNavigatorListsItsAdverts() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.idleUntil { subjects(listingOf(main)) == newestFirst() }
        ProgramRun.idleUntil { "Телефоны и связь" in ProgramRun.texts(main) }
        ProgramRun.click(main, "Телефоны и связь")
        val intent = ProgramRun.nextStartedActivity(main)!!
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        val phones = newestFirst { it.text("category")!!.startsWith("170") }
        assertTrue("the category listed ${subjects(listingOf(main))}", ProgramRun.idleUntil { subjects(listingOf(main)) == phones })
        assertTrue(phones.size == 3)
    }

    /**
     * The market tab lists the market's goods: a company's new adverts that the market sells. Anna saved the case
     * (7008), not the charger: only the case's heart is drawn red.
     */
    @Test
    fun theMarketTabShowsTheMarketsAdverts() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        main.findViewById<View>(by.zalrezo.main.R.id.menu_market).performClick()
        val market = { main.supportFragmentManager.fragments.filterIsInstance<MarketListingContentFragment>().firstOrNull() }
        ProgramRun.idleUntil { market()?.view != null }
        val adverts = market()!!.requireView().findViewById<RecyclerView>(by.zalrezo.market.listing.R.id.mlAdverts)
        val goods = newestFirst(market = true) { it.text("company_ad") == "true" }
        assertTrue("the market showed ${subjects(adverts)}", ProgramRun.idleUntil { subjects(adverts) == goods })
        assertTrue(goods.size == 2)
        assertTrue("red hearts ${redHearts(adverts)}", ProgramRun.idleUntil { redHearts(adverts) == goods.map { it.startsWith("Чехол") } })
    }

    /** For each card of [list], in order, whether its heart is drawn red (the art of a saved advert). */
    private fun redHearts(list: RecyclerView): List<Boolean> = list.children.map { card ->
        val heart = card.findViewById<View>(by.zalrezo.adverts.R.id.favorite)
        val drawn = Bitmap.createBitmap(heart.width, heart.height, Bitmap.Config.ARGB_8888).also { heart.draw(Canvas(it)) }
        val middle = drawn.getPixel(heart.width / 2, heart.height / 2)
        Color.red(middle) > 200 && Color.green(middle) < 120
    }.toList()

    /** "On the map" opens the map of the listing's adverts, titled "Map": it counts and shows those that have coordinates. */
    @Test
    fun theMapShowsTheAdvertsThatHaveCoordinates() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.idleUntil { subjects(listingOf(main)) == newestFirst() }
        val button = main.findViewById<View>(R.id.mapBottomButton)
        assertTrue("the loaded listing offers the map", ProgramRun.idleUntil { button.isShown })
        button.performClick()
        val map = ProgramRun.open<android.app.Activity>(ProgramRun.nextStartedActivity(main)!!)
        val located = newestFirst { ad -> ad.getAsJsonArray("ad_parameters").any { it.asJsonObject.text("p") == "coordinates" } }
        assertTrue(ProgramRun.texts(map).toString(), ProgramRun.idleUntil { "${located.size} adverts" in ProgramRun.texts(map) })
        assertTrue(map.title.toString(), map.title.toString() == "Map")
    }

    private fun models(list: RecyclerView): List<EpoxyModel<*>> = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    private fun listingOf(main: MainActivity): RecyclerView {
        val listing = main.supportFragmentManager.fragments.filterIsInstance<ListingContentFragment>().single()
        return listing.requireView().findViewById(R.id.adverts)
    }

    private fun subjects(list: RecyclerView): List<String?> =
        models(list).filterIsInstance<AdvertWidgetModel>().map { it.listingAdvert.subject }
}
