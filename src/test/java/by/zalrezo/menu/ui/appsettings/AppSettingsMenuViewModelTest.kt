/*
 * Builds the settings menu view model through the generated menu component. The component is fed a
 * reflection proxy that answers each dependency getter from a name-keyed map, over a real auth
 * stack whose session starts with a stored token. The test initialises the menu and waits on the
 * main looper for items. It then clicks the delivery row and afterwards logout, collecting every
 * emitted effect on an unconfined scope. Finally it checks that logout sent a sign-out request to
 * the mock server and left the session invalid.
 */
package by.zalrezo.menu.ui.appsettings

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.auth.AuthEventBus
import app.auth.error.AuthErrorMapper
import app.menu.DaggerMenuComponent
import app.menu.MenuFeatureDependencies
import auth3.AuthModule
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.keyvalue.ZalrezoLocalPreferencesStorage
import by.zalrezo.menu.data.GeneralInfoMenuItem
import by.zalrezo.menu.data.LogoutMenuItem
import by.zalrezo.menu.data.SyveTraMenuItem
import by.zalrezo.re.auth.data.AuthRepository
import by.zalrezo.re.auth.data.AuthSessionManager
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.re.auth.login.AuthorizationChecker
import by.zalrezo.updatemanager.DefaultAppUpdateManager
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.keys.AuthKeys
import settingsmenu.Action
import settingsmenu.Effect
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsMenuViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    /**
     * Unconfined so the collector starts running as soon as it is launched. stop cancels it so it
     * does not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * Up to 1500 rounds of looper idle plus a 10 ms sleep, about 15 seconds. Returns quietly on
     * timeout.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The settings menu (built by DaggerMenuComponent, as the activity gets it) lists a private
    // account's settings with the delivery switch and ends with logout; the delivery row opens the
    // delivery settings, and logout signs out at the backend, drops the session and closes the screen.
    @Test
    fun privateSettingsRouteDeliveryAndLogOutAtTheBackend() {
        val prefsStore = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val accountInfo = PrefsAccountInfo(prefsStore)
        val authStore = ZalrezoLocalPreferencesStorage(app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE))
        val session = AuthModule().provideZalrezoSession(authStore)
        // The token is stored before the subscription and checker are built on this session, and
        // the final assertion expects logout to invalidate it.
        authStore.setValueBlocking(AuthKeys.jwtTokenKey, "jwt-1")
        val subscription = AuthSubscription(accountInfo, session)
        // The intent factory returns a bare Intent, and the lambda returning an empty set supplies
        // no entries.
        val checker = AuthorizationChecker(app, { Intent() }, session, accountInfo, { emptySet() }, AuthEventBus(),
            subscription, AppPreferences(app.getSharedPreferences("app", Context.MODE_PRIVATE)))
        val authRepository = AuthRepository(
            AuthApi.create(client),
            CaptchaManagerImpl(SafetyDetectClient(), "key", DispatcherProvider()),
            AuthSessionManager(authStore, LoggedUserInfoRepository(UserInfoApi.createApi(client), prefsStore, DispatcherProvider()), checker),
            AuthErrorMapper(Moshi.Builder().build()),
            session,
        )
        // Keys must match MenuFeatureDependencies getter names exactly, because the proxy looks a
        // method up by its name alone and ignores its arguments.
        val graph = mapOf(
            "getCoroutineDispatchers" to DispatcherProvider(),
            "getSessionConfig" to accountInfo,
            "getAppUpdateManager" to DefaultAppUpdateManager(app),
            "getAuthRepository" to authRepository,
            "getTracker" to AnalyticsTracker(emptyList()),
        )
        // A getter missing from the map throws with its own name, which shows what to add when the
        // component needs more.
        val dependencies = Proxy.newProxyInstance(
            MenuFeatureDependencies::class.java.classLoader, arrayOf(MenuFeatureDependencies::class.java)
        ) { _, m, _ -> graph[m.name] ?: error("the settings menu asked for ${m.name}") } as MenuFeatureDependencies
        // Cast to the generated implementation to reach viewModelFactory.
        val component = DaggerMenuComponent.builder().create(dependencies) as DaggerMenuComponent.MenuComponentImpl
        val vm = component.viewModelFactory().create(AppSettingsMenuViewModel::class.java)
        val effects = mutableListOf<Effect>()
        // Collects effects in emission order. On the unconfined dispatcher the collector is
        // already subscribed before Init is handled.
        scope.launch { vm.events.collect { effects += it } }
        // The single queued reply is the 200 that the sign-out call receives.
        server.enqueue(MockResponse().setResponseCode(200))

        vm.handleAction(Action.Init)
        await { vm.state.value.items.isNotEmpty() }
        val items = vm.state.value.items
        assertTrue(SyveTraMenuItem in items)
        assertFalse(GeneralInfoMenuItem in items)
        assertEquals(LogoutMenuItem, items.last())

        vm.handleAction(Action.ItemClick(SyveTraMenuItem))
        await { effects.isNotEmpty() }
        // Exactly one effect so far, the delivery navigation, which also shows Init emitted none.
        assertEquals(listOf(Effect.NavigateToBazaarDelivery), effects)

        vm.handleAction(Action.ItemClick(LogoutMenuItem))
        await { effects.size == 2 }
        // Waits up to 5 seconds. A missing request gives null and fails at the non-null assertion.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET /v1/auth/signout", "${request.method} ${request.path}")
        assertEquals(Effect.FinishWithLogout, effects.last())
        // The session built from the token store stored earlier is no longer valid after logout.
        assertFalse(session.isValid())
    }
}
