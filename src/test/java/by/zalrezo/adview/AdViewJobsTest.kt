package by.zalrezo.adview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.adverts.widget.advert.AdvertWidget
import by.zalrezo.app.ProgramRun
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.complaint.ui.complaint.ComplainActivity
import by.zalrezo.complaint.ui.reasons.ReasonActivity
import by.zalrezo.resources.R as ResourcesR
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.AdViewRoutes
import server.ReplacementServer
import server.text

/**
 * The ad view as a user runs it against the replacement server's shipped data: Anna (1001) sells a wardrobe
 * (7001), two more pieces of furniture and a tea set; the shop (1002) sells phones and accessories.
 */
@RunWith(RobolectricTestRunner::class)
class AdViewJobsTest {

    @Before
    fun startServer() {
        // one server for the class: parts of the app keep the base URL and the sign-in they were first given
        if (ReplacementServer.baseUrl() == null) ReplacementServer.start()
    }

    /**
     * The wardrobe opens from the listing with its title, description, parameters, location and seller, and the
     * adverts like it (her other furniture) under it; an advert the server doesn't have shows the not-found screen.
     */
    @Test
    fun advertOpensWithItsDetailsAndSimilarAdverts() {
        val main = ProgramRun.startToTheMainScreen()
        val listing = main.supportFragmentManager.fragments.filterIsInstance<ListingContentFragment>().single().requireView()
        assertTrue(idle { find(listing) { it is AdvertWidget && WARDROBE in texts(it) } != null })
        find(listing) { it is AdvertWidget && WARDROBE in texts(it) }!!.performClick()
        val view = ProgramRun.open<AdViewActivity>(ProgramRun.nextStartedActivity(main)!!)
        val shown = { allTexts(view) }
        assertTrue(shown().toString(), idle { "Anna" in shown() && SOFA in shown() })
        listOf(WARDROBE, "Белый шкаф-купе 180x60x220, зеркало на одной двери. Самовывоз.", "Мебель", "Б/у", "Минск", TABLE)
            .forEach { assertTrue("$it in ${shown()}", it in shown()) }
        assertTrue("the advert itself is not among the similar ones", shown().count { it == WARDROBE } == 1)

        val missing = openAdvert(main, "9999")
        assertTrue(idle { main.getString(ResourcesR.string.adview_placeholder_title) in texts(missing.window.decorView) })
    }

    /**
     * Signed in as the shop: the call button shows Anna's phone from her account, the message button opens the
     * conversation screen about the advert.
     */
    @Test
    fun phoneAndMessage() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val view = openAdvert(main, "7001")
        assertTrue(allTexts(view).toString(), idle { "Anna" in allTexts(view) })

        view.findViewById<View>(by.zalrezo.adview.R.id.btnCall).findViewById<View>(by.zalrezo.re.ui.R.id.internalProgressButton).performClick()
        assertTrue("the phone dialog", idle(frames = false) { "+375291112233" in shownPhones(view) })

        view.findViewById<View>(by.zalrezo.adview.R.id.btnMessage).performClick()
        val conversation = nextStarted(view)
        assertTrue("$conversation", conversation?.component?.className.orEmpty().contains("messaging", ignoreCase = true))

    }

    /**
     * Signed in as the shop, Anna's wardrobe is reported: the reason is picked on the reasons screen, the form
     * says that a reason is needed until one is, and the sent complaint is kept on the server.
     */
    @Test
    fun complaintIsSentAndKept() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val view = openAdvert(main, "7001")
        assertTrue(allTexts(view).toString(), idle { "Anna" in allTexts(view) })
        tapView(view, main.getString(ResourcesR.string.adview_complain))
        val complain = ProgramRun.open<FragmentActivity>(ProgramRun.nextStartedActivity(view)!!)
        assertEquals(ComplainActivity::class.java, complain.javaClass)
        val form = { texts(complain.window.decorView) }
        assertTrue(form().toString(), idle { main.getString(ResourcesR.string.complaint_send) in form() })

        assertTrue("the name of the account", "Tech Corner" in form())
        typeInto(complain, main.getString(ResourcesR.string.complaint_description_hint), "The wardrobe is sold")
        tapNode(complain, main.getString(ResourcesR.string.complaint_send))
        assertTrue("no reason yet: ${form()}", idle { main.getString(ResourcesR.string.complaint_unselected_reason_error) in form() })
        assertTrue(ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).isEmpty())

        tapNode(complain, main.getString(ResourcesR.string.complaint_reason_hint))
        val reasons = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(complain)!!)
        assertEquals(ReasonActivity::class.java, reasons.javaClass)
        val reason = main.getString(ResourcesR.string.complaint_reason_wrong_category)
        assertTrue(idle { reason in texts(reasons.window.decorView) })
        tapNode(reasons, reason)
        assertTrue(idle { reasons.isFinishing })
        shadowOf(complain).receiveResult(shadowOf(complain).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            shadowOf(reasons).resultIntent)
        assertTrue(idle { reason in form() })

        tapNode(complain, main.getString(ResourcesR.string.complaint_send))
        assertTrue(idle { ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).isNotEmpty() })
        val kept = ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).single()
        assertEquals("7001", kept.text("ad_id"))
        assertEquals("1002", kept.text("account_id"))
        assertEquals(main.getString(ResourcesR.string.complaint_reason_wrong_category), kept.text("subject"))
        assertTrue(kept.text("comment.body").orEmpty().contains("The wardrobe is sold"))
    }

    private fun openAdvert(main: Activity, id: String): AdViewActivity =
        ProgramRun.open(AdViewActivity.createIntent(main, id))

    /**
     * Runs the main looper a frame at a time (without [frames], only the tasks due) until [done] holds or [seconds]
     * pass: while the phones load, the call button's progress draws its frames forever.
     */
    private fun idle(seconds: Int = 20, frames: Boolean = true, done: () -> Boolean): Boolean {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            if (frames) ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            else repeat(100) { if (!looper.isIdle) looper.runOneTask() }
            Thread.sleep(5)
        }
        return true
    }

    private fun nextStarted(activity: Activity): Intent? {
        idle(frames = false) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The phones the phone sheet over the ad view was given. */
    private fun shownPhones(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { sheet ->
            sheet.arguments?.let { args -> args.keySet().flatMap { (args.get(it) as? ArrayList<*>).orEmpty() } }.orEmpty()
        }.map { it.toString() }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { roots(it) }.toList()
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false).flatMap { it.texts() }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** The nearest node around [text] that has [action]'s kind of semantics action. */
    private fun around(activity: Activity, text: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = nodes(activity).first { text in it.texts() }
        while (node != null && !has(node)) node = node.parent
        return node!!
    }

    private fun tapNode(activity: Activity, text: String) {
        around(activity, text) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun typeInto(activity: Activity, placeholder: String, value: String) {
        around(activity, placeholder) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** The texts of the ad view, its list scrolled through from the top. */
    private fun allTexts(activity: AdViewActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        return texts(activity.window.decorView) + (0 until (list.adapter?.itemCount ?: 0)).flatMap { scrollTo(list, it) }
    }

    private fun scrollTo(list: RecyclerView, position: Int): List<String> {
        list.scrollToPosition(position)
        idle(1) { false }
        return texts(list)
    }

    /** Taps the row of the ad view that shows [text] (or its nearest clickable parent), scrolling to it. */
    private fun tapView(activity: AdViewActivity, text: String) {
        val list = activity.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { text in scrollTo(list, it) }
        var view: View? = find(list) { it is TextView && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, test) }

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServer() {
            ReplacementServer.stop()
        }

        private const val WARDROBE = "Шкаф-купе, 2 двери"
        private const val TABLE = "Стол обеденный дубовый"
        private const val SOFA = "Диван угловой"
    }
}
