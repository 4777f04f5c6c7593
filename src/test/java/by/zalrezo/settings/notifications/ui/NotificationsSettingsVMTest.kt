/*
 * Checks that the notification settings view model saves a channel switch as a PATCH and undoes
 * the switch, showing an error, when the backend refuses it. A MockWebServer is started for each
 * test, and its address goes into "api.base.url" before viewModel() builds the API clients.
 * viewModel() wires the repository, mappers and an analytics tracker with no providers. await()
 * advances the main looper while the network calls finish on other threads.
 */
package by.zalrezo.settings.notifications.ui

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.settings.notifications.backend.NotificationsSettingsApi
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import app.account.SharedPrefsStore
import notification.mapping.ChannelMapper
import notification.mapping.DisclaimerMapper
import notification.mapping.TopicMapper
import notifications3.NotificationsAction
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsSettingsVMTest {

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * It builds one OkHttp client, shared by the settings and user info APIs. It uses a fresh
     * preferences file named "test" for the disclaimer mapper.
     */
    private fun viewModel(): NotificationsSettingsVM {
        val client = OkHttpClient()
        val store = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val repository = NotificationsSettingsRepository(
            NotificationsSettingsApi.create(client),
            LoggedUserInfoRepository(UserInfoApi.createApi(client), store, DispatcherProvider()),
            DispatcherProvider()
        )
        val prefs = AppPreferences(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        return NotificationsSettingsVMFactory.newInstance(
            repository, DisclaimerMapper(prefs), TopicMapper(ChannelMapper()), AnalyticsTracker(emptyList())
        )
    }

    /**
     * Makes up to 1500 tries. Each try idles the main looper for 20 ms of virtual time and then
     * sleeps 10 ms of real time, so replies from other threads can arrive. If the condition never
     * holds it returns without failing, and the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
    }

    // A channel's switch is saved as one PATCH with its id and the new flag; when the backend refuses,
    // the switch goes back to its old value and the error is shown in the snackbar.
    @Test
    fun toggleIsSavedAndRolledBackWhenRefused() {
        // The load reply has one topic, "Deals", with a single channel: id 7, enabled.
        server.enqueue(MockResponse().setBody(
            """{"info": {"title": "T", "short_body": "s", "content": {"text": "b"}},
                "settings": [{"display_title": "Deals", "channels": [{"id": 7, "name": "Push", "is_enable": true}]}]}"""
        ))
        // The first PATCH is accepted and the second is refused with code E1.
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "E1", "message": "m"}}"""))
        val vm = viewModel()
        vm.loadSettings()
        await { vm.state.value.topics.isNotEmpty() }
        // Removes the load request, so the next takeRequest returns the first PATCH.
        server.takeRequest()

        val topic = vm.state.value.topics.single()
        // Switching the enabled channel 7 sends enable false.
        vm.onAction(NotificationsAction.OnSwitchChannelClick(topic, topic.channels.single()))
        await { !vm.state.value.isInProgress }

        val patch = server.takeRequest()
        assertEquals("PATCH /accounts-mngt/v1/account/settings/notifications", "${patch.method} ${patch.path}")
        assertEquals("""{"id":7,"enable":false}""", patch.body.readUtf8())
        // After the save is accepted, the new value stays in the state.
        assertEquals(false, vm.state.value.topics.single().channels.single().isEnabled)

        val switched = vm.state.value.topics.single()
        // The second switch takes the state back to enabled, which sends enable true, and the
        // backend refuses it.
        vm.onAction(NotificationsAction.OnSwitchChannelClick(switched, switched.channels.single()))
        await { vm.state.value.snackError != null }

        assertEquals("""{"id":7,"enable":true}""", server.takeRequest().body.readUtf8())
        assertNotNull(vm.state.value.snackError)
        // The refused switch is undone: the channel keeps the false value it had before that tap.
        assertEquals(false, vm.state.value.topics.single().channels.single().isEnabled)
    }
}
