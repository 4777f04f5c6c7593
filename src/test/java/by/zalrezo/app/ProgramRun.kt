package by.zalrezo.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import auth.AuthResult
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = nextStartedActivity(splash)
        assertNotNull("the splash started no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        assertTrue("the splash closes once it hands on", splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return main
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
     * idles it until [done] holds or [seconds] pass, and returns whether it held.
     */
    fun idleUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return true
    }

    /** The next activity [activity] starts, waiting for it as [idleUntil] does; null when it starts none. */
    fun nextStartedActivity(activity: Activity, seconds: Int = 15): Intent? {
        var next: Intent? = null
        idleUntil(seconds) { shadowOf(activity).peekNextStartedActivity().also { next = it } != null }
        return next
    }
}
