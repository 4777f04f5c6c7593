package by.zalrezo.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the program under Robolectric as a user would: builds the activity named by -Dlaunch.activity (the
 * launcher by default), prints its view tree and saves a screenshot. Not a *Test: surefire skips it.
 * `mvn -q test-compile exec:exec@launch [-Dlaunch.activity=FQCN]`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val name = System.getProperty("launch.activity") ?: "by.zalrezo.splash.ui.SplashScreenActivity"
        server.ReplacementServer.start()
        // the system creates the manifest's providers as the process starts (androidx.startup runs the initializers)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(cls).setup().get()
        // the answers of the replacement server come back through the main looper: idle it until the next
        // activity starts (the splash hands on to the main screen) or 15 s pass
        val until = System.currentTimeMillis() + 15_000
        var next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity()
        while (next == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity()
        }
        if (next?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val nextCls = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(nextCls, next).setup().get()
            ShadowLooper.idleMainLooper()
        }
        // the started screen loads from the replacement server: idle until its loads are answered (the server has
        // been asked for nothing more for a second) or 10 s pass, so the view tree and the screenshot show them
        var askedAt = System.currentTimeMillis()
        ProgramRun.idleUntil(10) {
            if (server.ReplacementServer.takeRequestedPaths().isNotEmpty()) askedAt = System.currentTimeMillis()
            System.currentTimeMillis() - askedAt > 1_000
        }
        val root = activity.window.decorView
        dump(root, 0)
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screenshots/launch-${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
        server.ReplacementServer.stop()
    }

    private fun dump(v: View, depth: Int) {
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + v.width + "x" + v.height + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            val r = JUnitCore.runClasses(AppLauncher::class.java)
            r.failures.forEach { println(it.trace) }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
