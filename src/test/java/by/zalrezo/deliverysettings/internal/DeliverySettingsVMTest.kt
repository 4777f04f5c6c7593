/*
 * Builds DeliverySettingsVM through its Dagger component with a real repository on a MockWebServer
 * and checks the load-then-update round trip. The view model loads on creation, so the test first
 * pumps the main looper until loading ends, then checks the GET, calls updateDelivery and waits
 * for its job before checking the POST body and the new state.
 */
package by.zalrezo.deliverysettings.internal

import android.app.Application
import android.os.Looper
import api.DeliverySettingsDependencies
import app.di2.ServiceModule
import by.zalrezo.core.common.coroutines.DispatcherProvider
import component.DaggerDeliverySettingsComponent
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliverySettingsVMTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Pumps the main looper up to 1500 times with 10 ms sleeps, returning once done holds; it does
     * not fail by itself.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The screen's graph builds its view model, which shows the delivery switch as the backend has it;
    // turning it off posts the new value and the switch follows.
    @Test
    fun loadsTheDeliverySwitchAndPostsTheChange() {
        // First answer serves the load, the empty 200 the later update.
        server.enqueue(MockResponse().setBody("""{"user_data": {"activated": true, "delivery_enabled": true, "id": 5}}"""))
        server.enqueue(MockResponse().setResponseCode(200))
        val repository = ServiceModule.provideSyveTraRepository(
            ServiceModule.provideSyveTraApi(OkHttpClient()), DispatcherProvider()
        )
        // The dependencies object supplies only the repository; the component's view model factory
        // creates the view model from it.
        val vm = DaggerDeliverySettingsComponent.factory()
            .create(object : DeliverySettingsDependencies {
                override val syveTraRepository = repository
            })
            .provideViewModelFactory()
            .create(DeliverySettingsVM::class.java)

        await { !vm.state.value.isLoading }
        assertEquals(DeliveryState(isLoading = false, isError = false, isDeliveryChecked = true), vm.state.value)
        // Null after the 5 second timeout, so the !! fails the test if no request came.
        assertEquals("GET /delivery/v2/delivery", server.takeRequest(5, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })

        val update = vm.updateDelivery(false)
        await { update.isCompleted }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /delivery/v2/delivery", "${request.method} ${request.path}")
        // The update posts only the activated flag, with the new value false.
        assertEquals("""{"activated":false}""", request.body.readUtf8())
        assertEquals(DeliveryState(isLoading = false, isError = false, isDeliveryChecked = false), vm.state.value)
    }
}
