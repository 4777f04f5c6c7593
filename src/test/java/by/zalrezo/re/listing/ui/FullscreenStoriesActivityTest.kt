/*
 * Checks that the fullscreen stories screen reports a view event for the story its page shows and
 * a click event when that story's button is tapped. A recorder provider is placed in the analytics
 * tracker so the classes of the events can be compared in order. Each test starts the replacement
 * server first and, afterwards, ends the program run before stopping the server.
 */
package by.zalrezo.re.listing.ui

import analytics.AnalyticsProvider
import analytics.AnalyticsTracker
import analytics.params.ParamsProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import app.factories.StoryClickEvent
import app.factories.StoryViewEvent
import by.zalrezo.app.ProgramRun
import by.zalrezo.re.listing.ui.data.FullscreenStoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class FullscreenStoriesActivityTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // The story a page shows counts as a view, a tap on its button as a click.
    @Test
    fun aShownStoryIsTrackedAsAViewAndItsButtonAsAClick() {
        val tracked = mutableListOf<Class<*>>()
        // Its event class is ParamsProvider, so the recorder is handed every tracked event of that
        // type and keeps only each event's class.
        val recorder = object : AnalyticsProvider<ParamsProvider> {
            override fun handleEvent(analyticsEvent: ParamsProvider) { tracked += analyticsEvent.javaClass }
            override val eventClass = ParamsProvider::class.java
        }
        // Runs the androidx startup initializers before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The button text "Open" is the label the click below looks for.
        val story = FullscreenStoryItem("s1", null, null, 0, "Open", 0, null, null, null, null, null, "null")
        val screen = Robolectric.buildActivity(FullscreenStoriesActivity::class.java,
            FullscreenStoriesActivity.createIntent(ProgramRun.app, listOf(story), 0)).create()
        // The factory is set after create() and before start(), and the assertions below rely on
        // the presenter coming from it with the recording tracker.
        screen.get().viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ListingPresenter(AnalyticsTracker(listOf(recorder))) as T
        }
        screen.start().resume().visible()
        // Runs the posted main-thread work so the view event is tracked before the first check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(StoryViewEvent::class.java), tracked)
        ProgramRun.click(screen.get(), "Open")
        // The click is appended after the view, so the list holds both in that order.
        assertEquals(listOf(StoryViewEvent::class.java, StoryClickEvent::class.java), tracked)
    }
}
