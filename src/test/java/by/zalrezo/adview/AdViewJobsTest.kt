package by.zalrezo.adview

import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adverts.history.ui.AdvertsHistoryFragment
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.adview.ui.zenvevel.ZenvevelActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.map.display.DisplayMapActivity
import by.zalrezo.mediator.widget.MapSectionWidget
import by.zalrezo.re.listing.ui.ListingContentFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import by.zalrezo.resources.R as ResourcesR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/**
 * The ad view as a user runs it against the replacement server's shipped data: Anna (1001) sells a wardrobe
 * (7001), a table and a sofa (7003, with a 3D photo), a tea set and a phone; the shop (1002) sells phones and
 * accessories.
 */
@RunWith(RobolectricTestRunner::class)
class AdViewJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
        // the phone sheet's Compose popup asks for a frame after every frame
        ProgramRun.pauseFrames()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * Signed in as the shop, the wardrobe's card in the main screen's listing opens the ad view with its title, price,
     * description, parameters, location and seller, and the adverts like it (her other furniture) under it; the
     * table's card there opens the table. The favourites' history page then lists both as recently viewed, and
     * nothing else. An advert the server doesn't have shows the not-found screen.
     */
    @Test
    fun advertOpensFromTheListingAndIsRecentlyViewed() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val listing = main.supportFragmentManager.fragments.filterIsInstance<ListingContentFragment>().single().requireView()
        // the listing's rows take the whole width: its list scrolls down to the card
        val adverts = listing.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        assertTrue(ProgramRun.idleUntil { card(listing, WARDROBE) != null || false.also { adverts.scrollBy(0, 40) } })
        card(listing, WARDROBE)!!.findViewById<View>(by.zalrezo.adverts.R.id.images).performClick()
        val view = ProgramRun.open<AdViewActivity>(ProgramRun.started(main) { it.component?.className == AdViewActivity::class.java.name }!!)
        val shown = { allTexts(view) }
        assertTrue(shown().toString(), ProgramRun.idleUntil(20) { "Anna" in shown() && TABLE in shown() })
        listOf(WARDROBE, "350 р.", "Белый шкаф-купе 180x60x220, зеркало на одной двери. Самовывоз.", "Мебель", "Б/у", "Минск", "Шкафы")
            .forEach { assertTrue("$it in ${shown()}", it in shown()) }
        val list = view.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        assertTrue("the advert itself is not among the similar ones", (0 until list.adapter!!.itemCount).none { scrollTo(list, it); card(list, WARDROBE) != null })

        // the table's card among the similar adverts opens the second advert
        val table = (0 until list.adapter!!.itemCount).firstNotNullOf { scrollTo(list, it); card(list, TABLE) }
        table.findViewById<View>(by.zalrezo.adverts.R.id.images).performClick()
        val second = ProgramRun.open<AdViewActivity>(ProgramRun.started(view) { it.component?.className == AdViewActivity::class.java.name }!!)
        assertTrue(ProgramRun.idleUntil(20) { allTexts(second).joinToString().let { "Anna" in it && "Раскладной стол из массива дуба" in it } })

        val history = favoritesPage(main, 3) as AdvertsHistoryFragment
        val viewed = { texts(history.requireView()) }
        assertTrue("recently viewed: ${viewed()}", ProgramRun.idleUntil(20) { WARDROBE in viewed() && TABLE in viewed() })
        assertFalse("only what was opened", SOFA in viewed())

        val missing = ProgramRun.open<AdViewActivity>(AdViewActivity.createIntent(main, "9999"))
        ProgramRun.waitFor(missing, main.getString(ResourcesR.string.adview_placeholder_title))
    }

    /**
     * The shop's phone advert shows its call and message buttons (the advert's show_parameters) and, under it, the
     * shop's other phone. The message button asks a guest to sign in; signed in as Anna, the call button shows the
     * shop's phone from its account, the message button opens the conversation screen about the advert.
     */
    @Test
    fun phoneAndMessage() {
        val main = ProgramRun.startToTheMainScreen()
        val view = openAdvert(main, "7007", XIAOMI, seller = "Tech Corner")
        assertTrue("the shop's other phone", "Samsung Galaxy S23 128 ГБ" in allTexts(view))
        val call = view.findViewById<View>(by.zalrezo.adview.R.id.btnCall)
        val write = view.findViewById<View>(by.zalrezo.adview.R.id.btnMessage)
        assertTrue("call and write show", ProgramRun.idleUntil { call.isShown && write.isShown })
        write.performClick()
        assertEquals(AuthActivity::class.java.name, ProgramRun.started(view) { it.component != null }?.component?.className)

        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        call.findViewById<View>(by.zalrezo.re.ui.R.id.internalProgressButton).performClick()
        ProgramRun.waitFor(view, "+375 29 555-66-77")

        write.performClick()
        val conversation = ProgramRun.started(view) { it.component != null }
        assertTrue("$conversation", conversation?.component?.className.orEmpty().contains("messaging", ignoreCase = true))
    }

    /**
     * The favourite button in the wardrobe's header (over its photos) asks a guest to sign in; signed in as the shop,
     * it saves the advert on the server and the favourites tab lists it; the button again removes it.
     */
    @Test
    fun advertIsSavedToFavouritesAndRemoved() {
        val main = ProgramRun.startToTheMainScreen()
        val view = openAdvert(main, "7001")
        scrollTo(view.findViewById(by.zalrezo.adview.R.id.recycler), 0)
        val favourite = view.findViewById<View>(by.zalrezo.adview.R.id.favoriteIcon)
        favourite.performClick()
        assertEquals(AuthActivity::class.java.name, ProgramRun.started(view) { it.component != null }?.component?.className)
        assertTrue("nothing saved for a guest", "7001" !in savedIds("1002"))

        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        favourite.performClick()
        assertTrue("kept on the server", ProgramRun.idleUntil { "7001" in savedIds("1002") })
        val saved = favoritesPage(main, 0)
        assertTrue("the favourites list it", ProgramRun.idleUntil(30) { WARDROBE in texts(saved.requireView()) })

        favourite.performClick()
        assertTrue("removed on the server", ProgramRun.idleUntil { "7001" !in savedIds("1002") })
    }

    /**
     * Signed in as the shop, the heart on the card of Anna's table among the wardrobe's similar adverts saves it on
     * the server, and the favourites tab lists it.
     */
    @Test
    fun similarAdvertIsSavedToFavourites() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val view = openAdvert(main, "7001")
        val list = view.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        val table = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { scrollTo(list, it); card(list, TABLE) }!!
        table.findViewById<View>(by.zalrezo.adverts.R.id.favoriteContainer).performClick()
        assertTrue("kept on the server", ProgramRun.idleUntil { "7002" in savedIds("1002") })

        val saved = favoritesPage(main, 0)
        assertTrue("the favourites list it", ProgramRun.idleUntil(30) { TABLE in texts(saved.requireView()) })
    }

    /**
     * The sofa's ad view shares its link (the share sheet; with no app to share to, the clipboard), opens its place
     * on the map and its 3D photo.
     */
    @Test
    fun shareMapAnd3dPhoto() {
        val link = "${ReplacementServer.baseUrl()}item/7003"
        synchronized(ReplacementServer.data) { ReplacementServer.data.find("adverts", "7003", "ad_id")!!.addProperty("ad_link", link) }
        val main = ProgramRun.startToTheMainScreen()
        val view = openAdvert(main, "7003", SOFA)

        view.findViewById<View>(by.zalrezo.adview.R.id.iv_share).performClick()
        // with no share target installed, as under Robolectric, the app copies the link instead of sharing it
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())

        val list = view.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        (0 until list.adapter!!.itemCount).firstNotNullOf { scrollTo(list, it); find(list) { v -> v is MapSectionWidget } }.performClick()
        val map = ProgramRun.open<DisplayMapActivity>(ProgramRun.started(view) { it.component?.className == DisplayMapActivity::class.java.name }!!)
        val shown = map.findViewById<MapView>(by.zalrezo.map.R.id.mapView).map
        assertEquals("a pin at the advert's place", Point(52.0976, 23.6847), (shown.mapObjects.children.single() as PlacemarkMapObject).geometry)
        assertEquals(Point(52.0976, 23.6847), shown.cameraPosition.target)

        tapRow(view, main.getString(ResourcesR.string.adview_photo3d_title))
        val photo3d = ProgramRun.started(view) { it.component?.className == ZenvevelActivity::class.java.name }
        assertTrue("the 3D photo opens", photo3d != null)
        assertEquals("https://3d.model.example/u/anna/sofa-7003", photo3d!!.getStringExtra("KEY_ZENVEVEL_MODEL_LINK"))
        val viewer = ProgramRun.open<ZenvevelActivity>(photo3d)
        val page = { org.robolectric.Shadows.shadowOf(viewer.zenvevelModelView.getChildAt(0) as android.webkit.WebView).lastLoadedUrl }
        assertTrue("the 3D viewer loads the model", ProgramRun.idleUntil { viewer.animator.currentView.id == by.zalrezo.adview.R.id.zenvevelModelView && page() == "https://3d.model.example/u/anna/sofa-7003" })
    }
}
