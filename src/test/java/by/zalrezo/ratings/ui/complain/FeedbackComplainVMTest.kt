/*
 * Drives the feedback-complaint view model against a local MockWebServer over real HTTP, and
 * checks which dialog each backend error code opens. Before each test the server starts and its
 * root URL is set as the system property "api.base.url". Only then does viewModel() build the
 * repository, API client and analytics. Each step runs asynchronously, so the test acts, then
 * calls await until the view model's state shows the expected change.
 */
package by.zalrezo.ratings.ui.complain

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feedbacks.backend.FeedbackComplainApi
import by.zalrezo.feedbacks.data.FeedbackComplainRepository
import complaints.ComplaintAnalytics
import feedback.complain.DialogConfig
import feedback.complain.FeedbackEvent
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackComplainVMTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun viewModel() = FeedbackComplainVMFactory.newInstance(
        FeedbackComplainRepository(FeedbackComplainApi.create(OkHttpClient()), DispatcherProvider()),
        ComplaintAnalytics(),
        AnalyticsTracker(emptyList())
    )

    /**
     * Polls up to 300 times with 10 ms sleeps, so it waits a little over 3 seconds at most. On
     * timeout it returns quietly, leaving the next !! or assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            // Runs pending main-looper tasks, so state updates posted there take effect before
            // done() checks them.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Two reasons, and only "Other" carries a text_review block, with a length range of 3 to 50.
     */
    private val reasons = MockResponse().setBody(
        """{"reasons": [{"id": 1, "title": "Spam"},
            {"id": 2, "title": "Other", "text_review": {"hint": "h", "placeholder": "p", "min_length": 3, "max_length": 50}}]}"""
    )

    /**
     * Every error is HTTP 400, with its code inside the body's error object.
     */
    private fun error(code: String) =
        MockResponse().setResponseCode(400).setBody("""{"error": {"code": "$code", "message": "m"}}""")

    // The backend's "already complained" answer to the complaint and its "limit reached" answer to the
    // reasons each open their own dialog.
    @Test
    fun alreadyComplainedAndLimitOpenTheirDialogs() {
        // The server answers in order: the reasons go to vm's initialize, FCM0005 to its
        // complaint, and FCM0004 to other's initialize.
        server.enqueue(reasons)
        server.enqueue(error("FCM0005"))
        server.enqueue(error("FCM0004"))
        val vm = viewModel()

        vm.initialize("u1", "f9")
        await { vm.state.value.reasons != null }
        // Picks "Spam" (id 1), which needs no text.
        vm.onAction(FeedbackEvent.ReasonSelected(vm.state.value.reasons!![0]))
        vm.onAction(FeedbackEvent.Complain)
        await { vm.state.value.dialog != null }
        assertEquals(DialogConfig.AlreadyComplained, vm.state.value.dialog)

        val other = viewModel()
        other.initialize("u1", "f10")
        await { other.state.value.dialog != null }
        assertEquals(DialogConfig.LimitReached, other.state.value.dialog)
    }
}
