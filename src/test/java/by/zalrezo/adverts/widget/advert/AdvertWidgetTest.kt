/*
 * Tests the advert widget under Robolectric, with an Application whose ServiceRegistry offers one
 * reflective fake AdvertDependencies. The fake function builds any requested type on demand. Fixed
 * defaults cover primitives, strings, collections, flows, dispatchers, preferences and the
 * Context, and enums give their first constant. Interfaces become proxies that call fake again on
 * each method's return type, and concrete classes are built through their non-private constructor
 * with the fewest parameters. Depth is capped at 6. One test binds a ListingAdvert, taps the card
 * and records the listener calls in order. The other renders the Compose price body and reads the
 * texts of its semantics nodes.
 */
package by.zalrezo.adverts.widget.advert

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import adverts.listitem.AdvertUIItem
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import app.advert.di.AdvertDependencies
import app.di.ServiceRegistry
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.adverts.widget.advert.compose.AdvertWidgetBodyComponentFactory
import by.zalrezo.adverts.widget.advert.compose.SpecialAdvertDetailsStyleDefaults
import by.zalrezo.advertsapi.models.AdvertWidgetType
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.widget.AdvertWidget.AdvertWidgetListener
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.model.ListingType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/** Hands the widget's component a graph whose interfaces answer defaults and whose classes are built from those. */
class AdvertWidgetTestApp : Application(), ServiceRegistry {
    /**
     * Holds one proxy or built instance per class, so repeated requests for the same type return
     * the same object.
     */
    private val cache = HashMap<Class<*>, Any>()
    /**
     * Only AdvertDependencies is registered; whatever it hands out is produced lazily by fake when
     * its methods are called.
     */
    override fun getServices(): Map<Class<*>, Any> = mapOf(AdvertDependencies::class.java to fake(AdvertDependencies::class.java, 0)!!)

    private fun fake(c: Class<*>, depth: Int): Any? = when {
        c == java.lang.Boolean.TYPE -> false
        c == Integer.TYPE -> 0
        c == java.lang.Long.TYPE -> 0L
        c == java.lang.Float.TYPE -> 0f
        c == java.lang.Double.TYPE -> 0.0
        c == String::class.java -> ""
        c == List::class.java || c == Collection::class.java -> emptyList<Any>()
        c == Map::class.java -> emptyMap<Any, Any>()
        c == Set::class.java -> emptySet<Any>()
        c == kotlinx.coroutines.flow.Flow::class.java -> kotlinx.coroutines.flow.emptyFlow<Any>()
        c == kotlinx.coroutines.CoroutineDispatcher::class.java -> kotlinx.coroutines.Dispatchers.Unconfined
        c == SharedPreferences::class.java -> getSharedPreferences("fake", 0)
        c == Context::class.java -> this
        c.isEnum -> c.enumConstants.first()
        // Checked after the fixed cases above, so primitives, strings and enums still get values
        // past depth 6, while deeper interfaces and classes give null; void methods also return
        // null.
        depth > 6 || c == Void.TYPE -> null
        c.isInterface -> cache.getOrPut(c) {
            // hashCode, equals and toString answer by identity and interface name, so proxies work
            // as map keys and print readably. Every other method returns fake of its return type
            // one level deeper: a List method gives an empty list, and one returning another
            // interface gives that interface's cached proxy.
            Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { proxy, m, args ->
                when (m.name) {
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "fake ${c.simpleName}"
                    else -> fake(m.returnType, depth + 1)
                }
            }
        }
        // An abstract class can neither be proxied nor constructed, so it yields null.
        Modifier.isAbstract(c.modifiers) -> null
        else -> cache[c] ?: runCatching {
            // minBy throws when every constructor is private, and runCatching turns that and any
            // constructor failure into null. For example, with constructors (Context) and
            // (Context, String), the one-parameter one is used and receives this Application.
            val ctor = c.declaredConstructors.filter { !Modifier.isPrivate(it.modifiers) }.minBy { it.parameterCount }
            ctor.isAccessible = true
            // The instance is cached only on success, so a class that failed to build is tried
            // again on the next request.
            ctor.newInstance(*ctor.parameterTypes.map { fake(it, depth + 1) }.toTypedArray()).also { cache[c] = it }
        }.getOrNull()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AdvertWidgetTestApp::class)
class AdvertWidgetTest {

    // A tap on the card reports the advert opened to the listener (not the booking, whose body the
    // widget's card callback held before).
    @Test
    fun cardTapReportsTheAdvertOpened() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The widget's views are inflated through this wrapper so that Theme_Zalrezo attributes
        // resolve.
        val context = ContextThemeWrapper(activity, by.zalrezo.resources.R.style.Theme_Zalrezo)
        val container = FrameLayout(context).also { activity.setContentView(it) }
        val advert = ListingAdvert(7L, "cat", 1L, 1L, 8L, "Bike", "time", false, false, false, false, true, false, false,
            false, null, null, "addr", "130", "40", PriceType.PRICE to null, emptyList(), null, null, false, false, false,
            false, false)
        val analytics = AnalyticsAdvert(7L)
        // Records the listener callbacks in the order they fire, so the assertion checks order as
        // well as presence.
        val calls = mutableListOf<String>()

        val widget = advertwidget.AdvertWidgetProviderImpl().createWidget(context)
        container.addView(widget)
        widget.setIsOpenAdvertAutomatically(false)
        widget.setListener(object : AdvertWidgetListener {
            override fun onAdvertClick(analyticsAdvert: ListingAdvert) { calls += "advert ${analyticsAdvert.advertId}" }
            override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) { calls += "analytics" }
            override fun onAdvertDetailsOpened(analyticsAdvert: AnalyticsAdvert) { calls += "details" }
            // Records whether the same AnalyticsAdvert instance arrives; a card tap must not
            // produce this entry at all.
            override fun onBookButtonClick(analyticsAdvert: AnalyticsAdvert) { calls += "book ${analyticsAdvert === analytics}" }
        })
        widget.bindAdvert(AdvertWidgetStyle.BIG, advert, analytics, false,
            RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING), true, null, ListingType.GENERAL, 0)

        widget.performClick()
        assertEquals(listOf("advert 7", "analytics", "details"), calls)
    }

    // The price row of the Compose card shows the price with its USD price and its extra price
    // info beside it.
    @Test
    fun composeCardPriceRowShowsThePriceWithItsUsdPriceAndInfo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composeView = ComposeView(activity).also { activity.setContentView(it) }
        composeView.setContent {
            ZalrezoTheme {
                AdvertWidgetBodyComponentFactory(
                    AdvertUIItem.PriceUIItem("130 р.", "40 $", null, "1 300 р./м²", null),
                    AdvertWidgetType.DEFAULT,
                    SpecialAdvertDetailsStyleDefaults.fromToken(AdvertWidgetType.DEFAULT),
                )
            }
        }

        // Idling the main looper lets the composition run before the root is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeView.children.single() as ViewRootForTest
        // Measure and layout run before the read, so the semantics tree reflects the composed
        // content.
        root.measureAndLayoutForTest()
        // The unmerged tree is read so each Text node gives its own strings; nodes without a Text
        // property add nothing through orEmpty.
        val texts = root.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        // The two null fields of PriceUIItem add no text, leaving three strings in tree order:
        // price, USD price, then the per-metre info.
        assertEquals(listOf("130 р.", "40 $", "1 300 р./м²"), texts)
    }
}
