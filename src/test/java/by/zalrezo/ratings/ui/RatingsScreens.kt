package by.zalrezo.ratings.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import by.zalrezo.app.ProgramRun
import server.ReplacementServer

/**
 * The ratings job tests' start and the taps ProgramRun can't make: the feedback screens' stars and menu buttons are
 * icons without text, and their lists compose their items only as they come into view.
 */
object RatingsScreens {

    /** The program's start, signed in to anna's account; the screens' spinners then get frames only as the clock moves. */
    fun start() {
        ReplacementServer.start()
        ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
    }

    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** The Compose nodes of every window of the app. */
    @Suppress("UNCHECKED_CAST")
    fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return windows.flatMap { roots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.shows(text: String) =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text.contains(text) } == true

    private fun SemanticsNode.hasText(): Boolean =
        SemanticsProperties.Text in config || children.any { it.hasText() }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** Scrolls the screen's list until [text] shows (a lazy list composes its items only as they come into view). */
    fun scrollTo(activity: Activity, text: String) {
        for (index in 0 until 20) {
            if (ProgramRun.idleUntil(1) { ProgramRun.shows(activity, text) }) return
            val list = nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config || SemanticsActions.ScrollBy in it.config } ?: continue
            list.config.getOrElseNullable(SemanticsActions.ScrollToIndex) { null }?.action?.invoke(index)
                ?: list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
        }
        ProgramRun.waitFor(activity, text)
    }

    /** Taps star number [number] of the form's five (five unlabelled buttons in one row). */
    fun tapStar(number: Int) {
        val stars = nodes().filter { SemanticsActions.OnClick in it.config && !it.hasText() }
            .groupBy { it.boundsInRoot.top }.values.first { it.size == 5 }.sortedBy { it.boundsInRoot.left }
        stars[number - 1].tap()
    }

    /** Taps the menu button of the feedback card that shows [text]. */
    fun tapMenuOf(text: String) {
        var node: SemanticsNode? = nodes().first { it.shows(text) }
        while (node != null) {
            node.children.firstOrNull { SemanticsActions.OnClick in it.config && !it.hasText() }?.let { it.tap(); return }
            node = node.parent
        }
        error("no menu button by \"$text\"")
    }
}
