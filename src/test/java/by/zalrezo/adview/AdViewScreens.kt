package by.zalrezo.adview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.zalrezo.adverts.widget.advert.AdvertWidget
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.main.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import server.FavoritesRoutes
import server.ReplacementServer
import server.text

// What the ad view job tests read and tap beyond ProgramRun: its RecyclerView list scrolled through (ProgramRun
// scrolls Compose lists), the cards and pages under a view, the complaint form's fields known by their placeholder.

/** Opens the ad view of [id] as the app does, and waits until it shows its [seller] (and [shows]). */
internal fun openAdvert(main: Activity, id: String, shows: String = WARDROBE, seller: String = "Anna"): AdViewActivity {
    val view = ProgramRun.open<AdViewActivity>(AdViewActivity.createIntent(main, id))
    assertTrue(allTexts(view).toString(), ProgramRun.idleUntil(20) { allTexts(view).let { seller in it && shows in it } })
    return view
}

/** The page [index] of the main screen's favourites tab (0: saved adverts, 3: recently viewed). */
internal fun favoritesPage(main: MainActivity, index: Int): androidx.fragment.app.Fragment {
    main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_favorites
    ProgramRun.idleUntil { main.supportFragmentManager.fragments.any { it is FavoritesFragment && it.isVisible } }
    val favorites = main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
    favorites.requireView().findViewById<ViewPager>(by.zalrezo.feature.favorites.R.id.pager).currentItem = index
    val page = { favorites.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null && it.tag?.endsWith(":$index") == true } }
    assertTrue(ProgramRun.idleUntil { page() != null })
    return page()!!
}

internal fun savedIds(account: String) = synchronized(ReplacementServer.data) {
    ReplacementServer.data.records(FavoritesRoutes.FAVORITES).filter { it.text("account_id") == account }.mapNotNull { it.text("ad_id") }
}

/** Whether the Compose button that shows [send] is on. */
internal fun sendEnabled(activity: Activity, send: String): Boolean =
    ProgramRun.shows(activity, send) && ProgramRun.nodes(activity)
        .first { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == send } }
        .let { node -> generateSequence(node) { it.parent }.none { SemanticsProperties.Disabled in it.config } }

/** Types [value] into the Compose text field that shows [placeholder] (the form's fields start empty). */
internal fun typeInto(activity: Activity, placeholder: String, value: String) {
    var node = ProgramRun.nodes(activity)
        .first { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == placeholder } }
    while (SemanticsActions.SetText !in node.config) node = node.parent!!
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
}

/** The texts of the views and Compose nodes under [view]. */
internal fun texts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
        .flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> view.children.flatMap { texts(it) }.toList()
    else -> emptyList()
}

/** The card of the advert titled [title] under [view]. */
internal fun card(view: View, title: String): View? = find(view) { it is AdvertWidget && title in texts(it) }

/** The texts of the ad view, its list scrolled through from the top. */
internal fun allTexts(activity: AdViewActivity): List<String> {
    val list = activity.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
    return ProgramRun.texts(activity) + (0 until (list.adapter?.itemCount ?: 0)).flatMap { scrollTo(list, it); texts(list) }
}

internal fun scrollTo(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    var frames = 0
    ProgramRun.idleUntil { ++frames > 5 }
}

/** Taps the row of the ad view that shows [text] (or its nearest clickable parent), scrolling to it. */
internal fun tapRow(activity: AdViewActivity, text: String) {
    val list = activity.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
    (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { scrollTo(list, it); text in texts(list) }
    var view: View? = find(list) { it is TextView && it.text.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

internal fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
    (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, test) }

internal const val WARDROBE = "Шкаф-купе, 2 двери"
internal const val TABLE = "Стол обеденный дубовый"
internal const val SOFA = "Диван угловой"
internal const val XIAOMI = "Xiaomi Redmi Note 13"
