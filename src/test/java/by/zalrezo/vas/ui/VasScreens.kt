package by.zalrezo.vas.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import app.menu.MenuFeatureDependencies
import by.zalrezo.app.ProgramRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import server.PaymentsRoutes
import server.ReplacementServer
import java.util.concurrent.TimeUnit

/** What the paid-services job tests do on the screens: sign in and open a screen, wait for a text, tap. */
internal object VasScreens {

    fun payments() = synchronized(ReplacementServer.data) { ReplacementServer.data.records(PaymentsRoutes.PAYMENTS) }

    /** The main screen, signed in (by default as the shipped private seller), then the screen [intent] opens. */
    fun signedInScreen(
        login: String = "anna@example.com",
        password: String = "anna-secret-1",
        intent: by.zalrezo.app.ZalrezoApplication.(Activity) -> android.content.Intent,
    ): Activity {
        val main = ProgramRun.startToTheMainScreen()
        runBlocking { auth().loginWithEmail(login, password) }
        return ProgramRun.open(ProgramRun.app.intent(main))
    }

    /** Signs the program out again, as the menu's sign-out does, so the next program start begins signed out. */
    fun signOut() {
        runBlocking { auth().logout() }
    }

    private fun auth() = (ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies).authRepository

    /** Lets the screen's answers, frames and transitions run until it shows [text]. */
    fun waitFor(activity: Activity, text: String) {
        val shown = ProgramRun.idleUntil(15) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            text in texts(activity)
        }
        assertTrue("\"$text\" not in ${texts(activity)}", shown)
    }

    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { roots(it) }.toList()
        else -> emptyList()
    }

    fun nodes(activity: Activity) = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    fun texts(activity: Activity) = nodes(activity).flatMap { it.texts() }

    /** Taps the nearest clickable node around [text]. */
    fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { text in it.texts() }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(activity: Activity, label: String, value: String) {
        var node: SemanticsNode? = nodes(activity).first { label in it.texts() }
        while (node != null && SemanticsActions.SetText !in node.config) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }
}
