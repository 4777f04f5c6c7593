/*
 * Runs two two-factor view models against a local mock web server whose one queued answer reports
 * two-factor as still off, and checks that neither shows success. Before each test, start() starts
 * the server, sets the "api.base.url" property to its root URL and queues that answer. Each test
 * then builds its view model from a fresh repository() and account(), calls turnOnMfa(), and uses
 * await() to drive the main looper until the answer has been handled.
 */
package by.zalrezo.mfa.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mfa.base.backend.MfaApi
import by.zalrezo.mfa.base.data.MfaStateRepository
import by.zalrezo.mfa.ui.description.MfaDescriptionVM
import by.zalrezo.mfa.ui.turn.MfaTurnVM
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The server takes the request to turn two-factor on but answers that it is still off: no screen shows success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MfaStillOffTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // This is set before any repository or API is created, since those are only built inside
        // the tests.
        System.setProperty("api.base.url", server.url("/").toString())
        // Only one answer is queued, so each test may make just one request to this server.
        server.enqueue(MockResponse().setBody("""{"enabled": false}"""))
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Runs queued main-thread work and then checks [done], up to 1500 rounds with a 10 ms sleep
     * between them (about 15 s). It returns without failing when time runs out, so the test's
     * assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun repository() = MfaStateRepository(DispatcherProvider(), MfaApi.create(OkHttpClient()))

    private fun account() = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
        override fun getApplication() = app
    })).apply {
        setVerifiedPhone(true)
        // A verified phone is set so the phone could be shown; the tests check that it is not.
        verifiedPhoneNumber = "375291112233"
    }

    @Test
    fun descriptionShowsAnErrorNotThePhone() {
        val vm = MfaDescriptionVM(account(), repository())
        vm.turnOnMfa()
        await { vm.state.value !is MfaDescriptionVM.State.Loading }
        assertTrue(vm.state.value is MfaDescriptionVM.State.Error)
    }

    @Test
    fun turnScreenShowsAnErrorNotTheSuccess() {
        val vm = MfaTurnVM(repository(), account())
        // init() runs before turnOnMfa(), so the view model is set up before the request is made.
        vm.init()
        vm.turnOnMfa()
        // This waits for whichever of the error or the phone value is set first.
        await { vm.errorLiveData.value != null || vm.phoneLiveData.value != null }
        assertNull(vm.phoneLiveData.value)
        assertTrue(vm.stateLiveData.value is MfaTurnVM.ViewState.Verified)
    }
}
