package by.zalrezo.auth

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.resources.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * What the account job tests need beyond ProgramRun: the account screens' Compose nodes by test tag, their text
 * fields by position (a field of a form, of the part tagged as the form), and the way a signed-out user opens the
 * sign-in screen.
 */
object AccountScreens {

    /** The node tagged [tag] (Modifier.testTag). */
    fun tagged(activity: Activity, tag: String): SemanticsNode =
        ProgramRun.nodes(activity).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
            ?: error("no node tagged $tag")

    /** Taps the node tagged [tag]. */
    fun tapTagged(activity: Activity, tag: String) {
        tagged(activity, tag).config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.isUnder(tag: String): Boolean = generateSequence(this) { it.parent }
        .any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    fun enabled(node: SemanticsNode): Boolean = SemanticsProperties.Disabled !in node.config

    /** A few frames of the screens (the main looper with its clock). */
    private fun frames() = repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    /** Types [value] into the [index]th text field of the screen (of the part tagged [under]), as the keyboard does. */
    fun type(activity: Activity, index: Int, value: String, under: String? = null) {
        val field = ProgramRun.nodes(activity).filter { SemanticsActions.SetText in it.config && (under == null || it.isUnder(under)) }[index]
        // an empty field takes the focus first, as a tap on it does (a field that holds text is typed into as it is:
        // taking the focus scrolls to the text's end, which the test's layout may not hold yet)
        if (field.config.getOrElseNullable(SemanticsProperties.EditableText) { null }.isNullOrEmpty()) {
            field.config.getOrElseNullable(SemanticsActions.RequestFocus) { null }?.action?.invoke()
            frames()
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        frames()
    }

    /**
     * Opens the sign-in screen as a signed-out user does: the main screen's Profile tab, then its "Log in or sign up"
     * (the screen opens on its Log in tab). Frames come as the clock moves (ProgramRun.pauseFrames).
     */
    fun signInScreenFromTheProfileTab(main: MainActivity): AuthActivity {
        ProgramRun.pauseFrames()
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, main.getString(R.string.menu_login_header_login))
        ProgramRun.click(main, main.getString(R.string.menu_login_header_login))
        val auth = ProgramRun.open<AuthActivity>(ProgramRun.started(main) { it.component?.className == AuthActivity::class.java.name }!!)
        ProgramRun.waitFor(auth, auth.getString(R.string.signup_login)) // its tabs show
        return auth
    }
}
