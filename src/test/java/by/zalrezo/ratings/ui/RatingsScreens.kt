package by.zalrezo.ratings.ui

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import server.ReplacementServer

/**
 * The ratings job tests' start and the taps ProgramRun can't make: the feedback form's stars and the cards' menu
 * buttons and the add-photo tile are icons without text.
 */
object RatingsScreens {

    /** The program's start, signed in to [login]; the screens' spinners then get frames only as the clock moves. */
    fun start(login: String = "anna@example.com", password: String = "anna-secret-1"): MainActivity {
        ReplacementServer.start()
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn(login, password)
        ProgramRun.pauseFrames()
        return main
    }

    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    private fun SemanticsNode.shows(text: String) =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text.contains(text) } == true

    private fun SemanticsNode.hasText(): Boolean =
        SemanticsProperties.Text in config || children.any { it.hasText() }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps star number [number] of the form's five (five unlabelled buttons in one row). */
    fun tapStar(activity: Activity, number: Int) {
        val stars = ProgramRun.nodes(activity).filter { SemanticsActions.OnClick in it.config && !it.hasText() }
            .groupBy { it.boundsInRoot.top }.values.first { it.size == 5 }.sortedBy { it.boundsInRoot.left }
        stars[number - 1].tap()
    }

    /**
     * Taps the icon button (a clickable without text) by [text]: the menu at the end of the header row above it (a
     * feedback's or its reply's), else the first such button of its block (the add-photo tile).
     */
    fun tapIconBy(activity: Activity, text: String) {
        val shown = ProgramRun.nodes(activity).first { it.shows(text) }
        var node: SemanticsNode? = shown
        while (node != null) {
            val icons = node.children.filter { SemanticsActions.OnClick in it.config && !it.hasText() }
            val above = icons.filter { it.boundsInRoot.top <= shown.boundsInRoot.top }
            val row = above.maxOfOrNull { it.boundsInRoot.top }
            (above.filter { it.boundsInRoot.top >= row!! - 48 }.maxByOrNull { it.boundsInRoot.right } ?: icons.firstOrNull())?.let { it.tap(); return }
            node = node.parent
        }
        error("no icon button by \"$text\"")
    }
}
