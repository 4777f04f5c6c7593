package by.zalrezo.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import by.zalrezo.app.ProgramRun
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** What the account job tests read, type and tap on the screens: views and Compose nodes by their text. */
object AccountScreens {

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }

    /** The root views of every window the app shows: its screens, and the dialogs and bottom sheets above them. */
    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews")
        .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()).let { (it as List<View>).toList() }

    /** The Compose nodes of [activity] and of the windows above it. */
    fun nodes(activity: Activity): List<SemanticsNode> = (listOf(activity.window.decorView) + windowRoots()).distinct()
        .flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.Error) { null })

    /** The texts the views and the Compose nodes of [activity] show. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() } + viewTexts(activity.window.decorView)

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { viewTexts(it) }.toList()
        else -> emptyList()
    }

    /** Taps the nearest clickable Compose node around the node that shows [text]. */
    fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).firstOrNull { text in it.texts() } ?: error("nothing shows \"$text\"")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The node tagged [tag] (Modifier.testTag). */
    fun tagged(activity: Activity, tag: String): SemanticsNode =
        nodes(activity).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
            ?: error("no node tagged $tag")

    /** Taps the node tagged [tag]. */
    fun tapTagged(activity: Activity, tag: String) {
        tagged(activity, tag).config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.isUnder(tag: String): Boolean = generateSequence(this) { it.parent }
        .any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    fun enabled(node: SemanticsNode): Boolean = SemanticsProperties.Disabled !in node.config

    /** Types [value] into the [index]th text field of the screen (of the part tagged [under]), as the keyboard does. */
    fun type(activity: Activity, index: Int, value: String, under: String? = null) {
        val field = nodes(activity).filter { SemanticsActions.SetText in it.config && (under == null || it.isUnder(under)) }[index]
        // an empty field takes the focus first, as a tap on it does (a field that holds text is typed into as it is:
        // taking the focus scrolls to the text's end, which the test's layout may not hold yet)
        if (field.config.getOrElseNullable(SemanticsProperties.EditableText) { null }.isNullOrEmpty()) {
            field.config.getOrElseNullable(SemanticsActions.RequestFocus) { null }?.action?.invoke()
            idle()
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * The screen [screen] that the app starts next, taken off the started list (where the program's start leaves the
     * main screen's), waiting for it as ProgramRun.idleUntil does; fails the test when it doesn't start.
     */
    fun started(activity: Activity, screen: Class<*>): Intent {
        var next: Intent? = null
        ProgramRun.idleUntil {
            next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next ?: error("${screen.simpleName} didn't start")
    }

    /**
     * Frames come only as the test's clock moves on ([idle]), as on a device: a screen that animates for ever (a
     * blinking code box, a spinner) would otherwise keep the looper busy.
     */
    fun frameByClock() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** Lets the screens run for a few frames (the main looper with its clock). */
    fun idle(frames: Int = 5) = repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
