package by.zalrezo.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.menu.MenuFeatureDependencies
import by.zalrezo.app.ProgramRun
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** What the profile part's job tests read and tap on the screens (views and the Compose semantics tree). */
object ProfileRun {

    /**
     * The port the replacement server takes in every test of the process: the app graph is process-wide
     * (AppComponent), and the API clients it built keep the base URL they first read.
     */
    val port: Int = java.net.ServerSocket(0).use { it.localPort }

    /** Signs in through the app's own auth repository (the graph's), as the sign-in screen does. */
    fun signIn(login: String, password: String) = runBlocking {
        val dependencies = ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies
        dependencies.authRepository.loginWithEmail(login, password)
    }

    /**
     * Compose screens with running animations ask for a frame after every frame: with Robolectric's choreographer
     * paused, frames run only as the clock moves, which [idleUntil] moves a frame at a time.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Lets frames run by themselves again (the next test's start needs them). */
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /** Idles the main looper a frame at a time until [done] holds or [seconds] pass; whether it held. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return true
    }

    /** The next activity [activity] starts (taken off the started list), waiting for it as [idleUntil] does. */
    fun started(activity: Activity): Intent? {
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** [activity] comes back to the front, as when the screen it opened closes: it pauses and resumes. */
    fun backTo(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        ReflectionHelpers.callInstanceMethod<Any>(
            Activity::class.java, activity, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ReflectionHelpers.ClassParameter.from(String::class.java, "back"),
        )
    }

    /**
     * Signs out as the settings' log-out does: the session the app keeps outlives the test otherwise (its stores are
     * process-wide), and the next test's start would find a user signed in to a server that no longer knows them.
     */
    fun signOut() = runBlocking {
        val dependencies = ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies
        dependencies.authRepository.logout()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        composeRoots(activity.window.decorView).flatMap { root ->
            root.view.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(root.view, true)
            root.semanticsOwner.getAllSemanticsNodes(false)
        }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)

    /** The texts the screen shows, in views and in Compose. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() } + viewTexts(activity.window.decorView)

    fun shows(activity: Activity, text: String): Boolean = texts(activity).any { it.contains(text) }

    /** Clicks the nearest clickable Compose node around the text. */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { node -> node.texts().any { it.contains(text) } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the Compose text field that shows [current] (any field's text when it is null). */
    fun type(activity: Activity, current: String?, value: String) {
        val node = nodes(activity).first { node ->
            SemanticsActions.SetText in node.config && (current == null || node.texts().any { it == current })
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The on/off states of the screen's switches, in order. */
    fun switches(activity: Activity): List<Boolean> = nodes(activity).mapNotNull { node ->
        node.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null }?.let { it == ToggleableState.On }
    }

    /** Taps the screen's switch number [index]. */
    fun tapSwitch(activity: Activity, index: Int) {
        val node = nodes(activity).filter { SemanticsProperties.ToggleableState in it.config }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { viewTexts(it) }.toList()
        else -> emptyList()
    }
}
