package by.zalrezo.app

import androidx.compose.ui.platform.AndroidUiDispatcher
import app.di2.AppComponent
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * The manifest's application as a new process starts it, for every test (robolectric.properties names it).
 * Robolectric makes a new application for each test in one JVM, while the app graph is held process-wide
 * (AppComponent's holder) and would stay bound to the first test's application: its preferences, its session. The
 * holder is emptied before the application builds its graph, as it is empty when a process starts.
 */
class TestZalrezoApplication : ZalrezoApplication() {

    override fun onCreate() {
        AppComponent.ComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        holdComposeDispatcher(false)
        super.onCreate()
    }

    companion object {

        /**
         * Compose's main dispatcher is held process-wide too, and the last test's program may still post to it after
         * its end, while its background work runs on: a task whose looper message the test's end dropped left the
         * dispatcher waiting for that message, and it ran nothing of the next program (its screens never
         * recomposed); a task posted later ran an old screen's frame in the next test's start, before its application.
         * Held ([ProgramRun.end]), the dispatcher only queues what is posted to it, as if its message were already
         * posted; freed (each test's application), it drops that queue and posts again, as in a new process.
         */
        fun holdComposeDispatcher(held: Boolean) {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            synchronized(ReflectionHelpers.getField<Any>(dispatcher, "lock")) {
                ReflectionHelpers.getField<MutableCollection<*>>(dispatcher, "toRunTrampolined").clear()
                ReflectionHelpers.getField<MutableList<*>>(dispatcher, "toRunOnFrame").clear()
                ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", held)
                ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", held)
            }
        }
    }
}
