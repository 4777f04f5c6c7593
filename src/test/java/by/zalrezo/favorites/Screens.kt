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
 * What the favourites and My ads job tests read inside one page of a screen that holds several (the main screen's
 * tabs, the favourites' and My ads' pagers), where ProgramRun reads the whole activity with all its pages.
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

    /** Taps the last clickable Compose node under [view] (a card's trailing button). */
    fun tapLastClickable(view: View) {
        nodes(view).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The innermost view under [view] of type [type] whose texts include [text]. */
    fun <T : View> holding(view: View, type: Class<T>, text: String): T? {
        if (view is ViewGroup) view.children.firstNotNullOfOrNull { holding(it, type, text) }?.let { return it }
        @Suppress("UNCHECKED_CAST")
        return (view as? T)?.takeIf { type.isInstance(view) && text in texts(view) }
    }
}
