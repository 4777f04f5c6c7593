package by.zalrezo.auth.ui.auth

import android.Manifest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.resources.R
import com.yandex.authsdk.YandexAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mail.auth.sdk.MailRuSdkServiceActivity
import server.ReplacementServer

/**
 * Social sign-in from the sign-in tab of the screen the Profile tab opens, with each network the screen offers (Google, VK,
 * Yandex, Mail.ru: the default list, as the remote toggle auth_social_networks has no value here) cancelled by the
 * user: the app stays signed out on the sign-in screen. Google (the app's FallbackAuthProvider) and the networks whose
 * SDK screen answers RESULT_CANCELED (Yandex, Mail.ru) take the screen's cancelled path and show nothing; VK's cancel
 * reaches VkAuthenticator.onFail, which the code reads as a failure: the screen shows its general error snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SocialSignInJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** The social buttons under the screen's "Log in with": the row of clickable icons nearest below it. */
    private fun socialButtons(auth: Activity): List<SemanticsNode> {
        val nodes = ProgramRun.nodes(auth)
        val heading = nodes.first { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty()
                .any { it.text == auth.getString(R.string.signup_login_services) }
        }
        val below = nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= heading.boundsInWindow.bottom }
        val row = below.minOf { it.boundsInWindow.top }
        return below.filter { it.boundsInWindow.top == row }.sortedBy { it.boundsInWindow.left }
    }

    private fun tap(auth: Activity, button: Int) {
        socialButtons(auth)[button].config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The SDK's sign-in screen that [auth] started, opened as the system does; its result goes back to [auth]. */
    private fun cancelInTheSdkScreen(auth: Activity, screen: Class<out Activity>) {
        val intent = ProgramRun.started(auth) { it.component?.className == screen.name }!!
        val sdk = ProgramRun.open<Activity>(intent)
        assertTrue(sdk.isFinishing)
        shadowOf(auth).receiveResult(intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
    }

    private fun assertStillSignedOutOnTheSignInScreen(auth: Activity) {
        ProgramRun.idleUntil(2) { false }
        assertFalse(AppComponent.get(ProgramRun.app).authorizationApi.isLoggedIn())
        assertFalse("the sign-in screen stays", auth.isFinishing)
        assertTrue(ProgramRun.shows(auth, auth.getString(R.string.signup_login_services)))
    }

    @Test
    fun aCancelledSocialSignInLeavesTheUserSignedOutOnTheSignInScreen() {
        val main = ProgramRun.startToTheMainScreen()
        // the user allows the app's notifications (the sign-in screen asks for them)
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val auth = AccountScreens.signInScreenFromTheProfileTab(main)
        // the Profile tab's "Log in or sign up" opens the screen on its sign-in tab: its row of networks is read once shown
        ProgramRun.waitFor(auth, auth.getString(R.string.signup_login_services))
        ProgramRun.idleUntil { socialButtons(auth).let { row -> row.size == 4 && row.all { it.boundsInWindow.width > 0 } } }
        assertEquals("Google, VK, Yandex, Mail.ru", 4, socialButtons(auth).size)
        val error = auth.getString(R.string.signup_login_sms_error)

        tap(auth, 0) // Google: the app's credentials provider has no Google client, which the code takes as cancelled
        assertStillSignedOutOnTheSignInScreen(auth)
        assertFalse(ProgramRun.shows(auth, error))

        tap(auth, 2) // Yandex
        cancelInTheSdkScreen(auth, YandexAuthActivity::class.java)
        assertStillSignedOutOnTheSignInScreen(auth)
        assertFalse(ProgramRun.shows(auth, error))

        tap(auth, 3) // Mail.ru
        cancelInTheSdkScreen(auth, MailRuSdkServiceActivity::class.java)
        assertStillSignedOutOnTheSignInScreen(auth)
        assertFalse(ProgramRun.shows(auth, error))

        tap(auth, 1) // VK: its cancel comes as VKIDAuthFail.Canceled to VkAuthenticator.onFail
        ProgramRun.waitFor(auth, error)
        assertStillSignedOutOnTheSignInScreen(auth)
    }
}
