package by.zalrezo.favorites

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children

/**
 * What the favourites and My ads job tests read and tap inside one view (a fragment's page, a bottom sheet's
 * window), views and Compose nodes by text; ProgramRun reads and taps a whole activity.
 */
object Screens {

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }

    /** The Compose nodes under [view], measured and laid out first (as Compose's own test rule does). */
    fun nodes(view: View): List<SemanticsNode> =
        composeRoots(view).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /** The texts the views and the Compose nodes under [view] show. */
    fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodes(view as View).flatMap { it.texts() }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** Taps the nearest clickable Compose node around [text] (or the view that shows it). */
    fun tap(view: View, text: String) {
        var node: SemanticsNode? = nodes(view).firstOrNull { text in it.texts() }
        if (node == null) {
            var shown: View? = textView(view, text) ?: error("nothing shows \"$text\"")
            while (shown != null && !shown.isClickable) shown = shown.parent as? View
            shown!!.performClick()
            return
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last clickable Compose node under [view] (a card's trailing button). */
    fun tapLastClickable(view: View) {
        nodes(view).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun textView(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> view.children.firstNotNullOfOrNull { textView(it, text) }
        else -> null
    }

    /** The innermost view under [view] of type [type] whose texts include [text]. */
    fun <T : View> holding(view: View, type: Class<T>, text: String): T? {
        if (view is ViewGroup) view.children.firstNotNullOfOrNull { holding(it, type, text) }?.let { return it }
        @Suppress("UNCHECKED_CAST")
        return (view as? T)?.takeIf { type.isInstance(view) && text in texts(view) }
    }
}
