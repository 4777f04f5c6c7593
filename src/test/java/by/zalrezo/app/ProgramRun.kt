package by.zalrezo.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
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
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import auth.AuthResult
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import server.ReplacementServer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/**
 * The program's start as a user launches it, for the job tests: the process start (the manifest's providers run
 * the initializers), the splash, which loads the app settings from the replacement server and hands on, and the
 * main screen. The replacement server (server.ReplacementServer) must be running.
 */
object ProgramRun {

    /** The application the manifest names. */
    val app: ZalrezoApplication
        get() = ApplicationProvider.getApplicationContext<Application>() as ZalrezoApplication

    /** Runs the process start and the splash, and opens the main screen the splash hands on to. */
    fun startToTheMainScreen(): MainActivity {
        // On a device the system creates the manifest's content providers as the process starts, so androidx.startup
        // runs the initializers the manifest registers before any screen; Robolectric creates no provider by itself.
        requested.clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = nextStartedActivity(splash)
        assertNotNull("the splash started no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        assertTrue("the splash closes once it hands on", splash.isFinishing)
        shadowOf(splash).nextStartedActivity // taken, as the system does: the screens started later are the next ones
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        ShadowLooper.idleMainLooper()
        return mainScreen.get()
    }

    /** The main screen [startToTheMainScreen] opened, as the system drives it. */
    private lateinit var mainScreen: ActivityController<MainActivity>

    /**
     * Changes the configuration by [qualifiers] ("+land" as the phone is turned, "+night") and returns the main screen
     * the change recreates. Robolectric's configurationChange does not add the new activity's window, as the system
     * does once it resumes it: the screen would stay unattached, never laid out, its lists without an item.
     */
    fun changeConfiguration(qualifiers: String): MainActivity {
        RuntimeEnvironment.setQualifiers(qualifiers)
        mainScreen.configurationChange().visible()
        ShadowLooper.idleMainLooper()
        return mainScreen.get()
    }

    /**
     * Signs the running program in with [login] and [password] as the sign-in screen does (the app graph's
     * AuthRepository, which AuthActivity's login use case calls): the server checks them and hands out a token,
     * the app keeps it and loads the account. Fails the test unless the sign-in succeeds.
     */
    fun signIn(login: String, password: String) {
        var result: AuthResult? = null
        // the repository waits on the server; the main looper stays free for what the session start posts to it
        val call = thread { result = runBlocking { AppComponent.get(app).authRepository.loginWithEmail(login, password) } }
        idleUntil(30) { !call.isAlive }
        assertTrue("sign-in of $login: $result", result is AuthResult.LoginSuccess)
        assertTrue(AppComponent.get(app).authorizationApi.isLoggedIn())
        ShadowLooper.idleMainLooper()
    }

    /**
     * Signs the program out as the menu's sign-out does (the graph's AuthRepository): within one test class the
     * session the app keeps would otherwise outlive a test, and the next start would find a user signed in.
     */
    fun signOut() {
        val call = thread { runBlocking { AppComponent.get(app).authRepository.logout() } }
        idleUntil(30) { !call.isAlive }
    }

    /**
     * Compose screens with endless animations (shimmers, spinners) ask for a frame after every frame: with frames
     * paused they run only as the clock moves, which [idleUntil] does a frame at a time.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Ends a test's run (for @After): signs out when signed in, runs what the screens left posted (Compose's main
     * dispatcher, once it has posted, waits for that message for the rest of the JVM, and Robolectric drops the
     * looper's messages when the test ends) and, with frames paused, the frames they asked for (it waits for its frame
     * as well), then lets frames run by themselves again. Material's snackbar manager then starts afresh, as in a new
     * process: a message it still held (Robolectric drops the message that would time it out) would make the next
     * test's first message wait in its queue, where only a weak reference keeps it, so a garbage collection could lose it.
     * Last, Compose's main dispatcher is held until the next test's application frees it.
     */
    fun end() {
        if (AppComponent.get(app).authorizationApi.isLoggedIn()) signOut()
        idleUntil(1) { ShadowChoreographer.getNextVsyncTime() == 0L }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        TestZalrezoApplication.holdComposeDispatcher(true)
    }

    /** Opens the activity that [intent] names, as the system does when a screen starts it. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The answers of the server come back on background threads and reach the screens through the main looper:
     * idles it until [done] holds or [seconds] pass, and returns whether it held. The looper's clock moves a frame
     * at a time meanwhile, so the frames that lay out, draw and animate the screens (Compose's among them) come.
     */
    fun idleUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return true
    }

    /** Waits as [idleUntil] does until [activity] shows [text], and fails the test with what it shows if it doesn't. */
    fun waitFor(activity: Activity, text: String, seconds: Int = 15) {
        if (!idleUntil(seconds) { shows(activity, text) }) fail("\"$text\" not in ${texts(activity)}")
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }

    private tailrec fun Context.owner(): Context = if (this is ContextWrapper && this !is Activity) baseContext.owner() else this

    /** [activity]'s window and the windows it opened over it (dialogs, bottom sheets, popups), in the order they came. */
    private fun windows(activity: Activity): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        return listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView && it.context.owner() === activity }
    }

    /** The Compose nodes of [activity]'s windows, measured and laid out first (as Compose's own test rule does). */
    fun nodes(activity: Activity): List<SemanticsNode> =
        windows(activity).flatMap { composeRoots(it) }.onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { viewTexts(it) }.toList()
        else -> emptyList()
    }

    /** The texts [activity] shows, in its views and in Compose. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() } + windows(activity).flatMap { viewTexts(it) }

    fun shows(activity: Activity, text: String): Boolean = texts(activity).any { it.contains(text) }

    /**
     * Taps the nearest clickable Compose node around [text] (one that shows exactly [text] first, else one that
     * contains it; the one number [index] of those where several do), or else the nearest clickable view around it
     * (a text view that shows exactly [text] first, else one that contains it).
     */
    fun click(activity: Activity, text: String, index: Int = 0) {
        val all = nodes(activity)
        var node: SemanticsNode? = all.filter { node -> node.texts().any { it == text } }.getOrNull(index)
            ?: all.filter { node -> node.texts().any { it.contains(text) } }.getOrNull(index)
        if (node == null) {
            var view: View? = windows(activity).firstNotNullOfOrNull { textView(it) { shown -> shown == text } }
                ?: windows(activity).firstNotNullOfOrNull { textView(it) { shown -> shown.contains(text) } } ?: error("nothing shows \"$text\"")
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
            return
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Scrolls [activity]'s first scrollable Compose list down until it shows [text] (a lazy list composes only the
     * items in view), and fails the test with what it shows if the list ends first.
     */
    fun scrollTo(activity: Activity, text: String) {
        repeat(40) {
            if (shows(activity, text)) return
            val list = nodes(activity).first { SemanticsActions.ScrollBy in it.config }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height / 2f)
            idleUntil(1) { false }
        }
        waitFor(activity, text, 1)
    }

    private fun textView(view: View, matches: (String) -> Boolean): View? = when (view) {
        is TextView -> view.takeIf { matches(it.text.toString()) }
        is ViewGroup -> view.children.firstNotNullOfOrNull { textView(it, matches) }
        else -> null
    }

    /** Types [value] into the Compose text field that shows [current] (the first field when it is null). */
    fun type(activity: Activity, current: String?, value: String) {
        val node = nodes(activity).first { node ->
            SemanticsActions.SetText in node.config && (current == null || node.texts().any { it == current })
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The on/off states of the screen's Compose switches, in order. */
    fun switches(activity: Activity): List<Boolean> = nodes(activity).mapNotNull { node ->
        node.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null }?.let { it == ToggleableState.On }
    }

    /** Taps the screen's Compose switch number [index]. */
    fun tapSwitch(activity: Activity, index: Int) {
        val node = nodes(activity).filter { SemanticsProperties.ToggleableState in it.config }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private val requested = mutableListOf<String>()

    /** Whether the server has been asked for a path that ends with [end] and holds [part] (a screen loading a file). */
    fun requested(end: String, part: String = ""): Boolean {
        requested += ReplacementServer.takeRequestedPaths()
        return requested.any { it.endsWith(end) && it.contains(part) }
    }

    /** The next screen [activity] starts that [matches] (screens it started before are taken off the list and passed over). */
    fun started(activity: Activity, matches: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(matches).also { found = it } != null }
        return found
    }

    /** The next activity [activity] starts, waiting for it as [idleUntil] does; null when it starts none. */
    fun nextStartedActivity(activity: Activity, seconds: Int = 15): Intent? {
        var next: Intent? = null
        idleUntil(seconds) { shadowOf(activity).peekNextStartedActivity().also { next = it } != null }
        return next
    }
}
