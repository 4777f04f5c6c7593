package by.zalrezo.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.main.MainFeatureDependencies
import app.splash.di.SplashDependencies
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * The program's start, as a user launches it: the Application the manifest names builds the app graph, the
 * launcher (the splash) loads the app settings from the replacement server (empty settings: no update asked)
 * and hands on to the main screen, which opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    @Test
    fun theProgramStartsAndTheSplashLeadsToTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue("the manifest's application is ${app.javaClass.name}", app is ZalrezoApplication)
        assertSame(app, ZalrezoApplication.instance)
        // the screens build their graphs from the application's services map
        val services = (app as ZalrezoApplication).getServices()
        assertTrue(services[SplashDependencies::class.java] is SplashDependencies)
        assertTrue(services[MainFeatureDependencies::class.java] is MainFeatureDependencies)
        // On a device the system creates the manifest's content providers as the process starts, so
        // androidx.startup runs the initializers the manifest registers (MultilangInitializer, DaggerInitializer and
        // those after them) before any screen; Robolectric creates no provider by itself, so it is created here.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = nextStartedActivity(splash)

        assertNotNull("the splash started no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        assertTrue("the splash closes once it hands on", splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        assertNotNull(main.findViewById<View>(by.zalrezo.main.R.id.bottom_navigation))
    }

    /**
     * The settings come back from the server on a background thread and reach the splash through the main
     * looper: idle it until the splash starts a screen or 15 s pass.
     */
    private fun nextStartedActivity(activity: Activity): Intent? {
        val until = System.currentTimeMillis() + 15_000
        var next = shadowOf(activity).peekNextStartedActivity()
        while (next == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            next = shadowOf(activity).peekNextStartedActivity()
        }
        return next
    }
}
