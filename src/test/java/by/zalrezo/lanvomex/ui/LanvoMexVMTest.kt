/*
 * Drives the view model against a MockWebServer, with the real repository and API, account info
 * from shared preferences, the Russian locale source and the view model's store. The test expects
 * a state load as soon as the view model is built, so the first queued answer is that state. The
 * await helper idles the main looper so that posted LiveData values land before the checks run.
 */
package by.zalrezo.lanvomex.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.device.LocaleSource
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.lanvomex.backend.LanvoMexApi
import by.zalrezo.lanvomex.data.LanvoMexRepository
import by.zalrezo.lanvomex.data.LanvoMexStore
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanvoMexVMTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Set before the view model and its API are built in the test, so that their calls reach
        // this server.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun viewModel(): LanvoMexVM {
        // A minimal application provider that hands the Robolectric application to the
        // preferences-backed stores.
        val provider = object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }
        return LanvoMexVMFactory.newInstance(
            LanvoMexRepository(DispatcherProvider(), LanvoMexApi.createApi(OkHttpClient())),
            PrefsAccountInfo(SharedPrefsStore(provider)),
            LocaleSource.LocaleSources.russian,
            LanvoMexStore(provider),
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(1500) {
            // idle() runs only the tasks already due; it does not move the clock, so the 10 ms
            // real sleeps give the network calls time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * isOn is placed into the JSON as a bare boolean, for example {"activated": false}.
     */
    private fun state(isOn: Boolean) = MockResponse().setBody("""{"user_data": {"activated": $isOn}}""")

    /**
     * Null while the state is anything but Content, which is how await tells that the load has
     * finished.
     */
    private fun LanvoMexVM.shownOn(): Boolean? = (stateLiveData.value as? LanvoMexVM.ViewState.Content)?.isOn

    // A switch the backend refuses keeps the old state and raises the dialog with the refused value;
    // one that fails for want of a connection shows the error screen instead.
    @Test
    fun refusedSwitchKeepsTheOldStateAndLostConnectionShowsTheError() {
        server.enqueue(state(false))
        // A 400 with an error body is the backend's refusal of the switch.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "SD1", "message": "m"}}"""))
        val vm = viewModel()
        await { vm.shownOn() != null }

        vm.toggleLanvoMex(true)
        await { vm.switchErrorLiveData.value != null }
        // The dialog's data carries the refused value, true, while the shown state stays false.
        assertEquals(true, vm.switchErrorLiveData.value?.data)
        assertEquals(false, vm.shownOn())

        // With the server gone the next call cannot connect. The view model handles this
        // differently from a refusal and moves the whole state to Error.
        server.shutdown()
        vm.toggleLanvoMex(true)
        await { vm.stateLiveData.value is LanvoMexVM.ViewState.Error }
        assertTrue(vm.stateLiveData.value is LanvoMexVM.ViewState.Error)
    }
}
