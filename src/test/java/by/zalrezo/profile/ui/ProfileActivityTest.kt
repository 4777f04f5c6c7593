package by.zalrezo.profile.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import se.alvotia.belarus.mediator.MediatorZalrezo

/**
 * The profile editor, as the router of the older screens opens it: its fragment takes its graph from the
 * application's "DaggerComponentsFactory" service and shows the account that the server gives.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("account_info.json")) {
                    MockResponse().setBody("""{"account_id": 7, "name": "Ivan Petrov", "email": "ivan@example.com"}""")
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theProfileScreenGetsItsGraphFromTheApplicationAndShowsTheAccount() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val activity = Robolectric.buildActivity(ProfileActivity::class.java, MediatorZalrezo.profile().intent(app))
            .setup().get()

        // the account comes back on a background thread and reaches the form through the main looper
        val until = System.currentTimeMillis() + 15_000
        while (texts(activity.window.decorView).none { it == "Ivan Petrov" } && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), "Ivan Petrov" in texts(activity.window.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
