package by.zalrezo.menu.ui

import account2.Account
import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.auth.AuthEventBus
import app.device.LocaleSource
import app.di2.ServiceModule
import app.menu.DaggerMenuComponent
import app.menu.MenuFeatureDependencies
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import auth3.AuthModule
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.keyvalue.ZalrezoLocalPreferencesStorage
import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.menu.data.MenuBadge
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.MyReviewsItem
import by.zalrezo.menu.data.ProfileMenuItem
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.updatemanager.DefaultAppUpdateManager
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import messaging.MessagingModule
import okhttp3.Interceptor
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
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun start() {
        // Counters, promo blocks and the booking host answer nothing: the menu falls back to zeros.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() {
        scope.cancel()
        server.shutdown()
    }

    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private val locale = object : LocaleSource {
        override val locale: Locale = Locale("ru")
        override val code = "ru"
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The menu's own graph (DaggerMenuComponent) builds the view model from the app's objects, as the
    // fragment gets it: a signed-out user sees the sign-in row and a plain wallet; once the account is
    // published the menu shows the user's profile, reviews and the wallet's refill badge instead.
    @Test
    fun signedOutMenuOffersSignInAndSignedInMenuShowsTheProfile() {
        val prefsStore = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val accountInfo = PrefsAccountInfo(prefsStore).apply { name = "Ann" }
        val session = AuthModule().provideZalrezoSession(
            ZalrezoLocalPreferencesStorage(app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE))
        )
        val subscription = AuthSubscription(accountInfo, session)
        val dispatchers = DispatcherProvider()
        val counters = ServiceModule.provideCountersRepository(
            ServiceModule.provideNewsCounterRepository(ServiceModule.provideNewsCounterApi(network)),
            ServiceModule.provideOrdersCounterRepository(ServiceModule.provideOrdersCounterApi(network)),
            ServiceModule.provideGetBalanceAdsUseCase(
                LoggedUserInfoRepository(UserInfoApi.createApi(client), prefsStore, dispatchers)
            ),
            ServiceModule.provideBookingCounterRepository(ServiceModule.provideBookingCountersApi(network)),
            ServiceModule.provideTalkMeCounterRepository(MessagingModule.providers.provideCounterApi(network)),
            dispatchers, subscription, scope,
        )
        val promos = ServiceModule.provideMenuPromoRepository(
            ServiceModule.providePromoApi(client), subscription, ServiceModule.provideMenuPromoFormatter(locale),
            dispatchers, scope,
        )
        val appInfo = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
            if (m.name == "getVersionName") "1.0" else null
        } as AppInfo
        val graph = mapOf(
            "getCoroutineDispatchers" to dispatchers,
            "getAuthSubscription" to subscription,
            "getSessionConfig" to accountInfo,
            "getAppUpdateManager" to DefaultAppUpdateManager(app),
            "getStringProvider" to AndroidStringProvider(app),
            "appInfo" to appInfo,
            "getLocaleSource" to locale,
            "countersRepository" to counters,
            "bookingApi" to ServiceModule.provideBookingApi(network),
            "getMenuPromoRepository" to promos,
            "getTracker" to AnalyticsTracker(emptyList()),
            "getAppPreferences" to AppPreferences(app.getSharedPreferences("menu-test", Context.MODE_PRIVATE)),
            "getAuthorizationApi" to AuthModule().provideAuthorizationApi(
                by.zalrezo.re.auth.login.AuthorizationChecker(
                    app, { android.content.Intent() }, session, accountInfo, { emptySet() }, AuthEventBus(),
                    subscription, AppPreferences(app.getSharedPreferences("app", Context.MODE_PRIVATE)),
                )
            ),
            "getUserInfoRepository" to UserInfoRepository(UserInfoApi.createApi(client), dispatchers),
        )
        val dependencies = Proxy.newProxyInstance(
            MenuFeatureDependencies::class.java.classLoader, arrayOf(MenuFeatureDependencies::class.java)
        ) { _, m, _ -> graph[m.name] ?: error("the menu asked for ${m.name}") } as MenuFeatureDependencies
        val component = DaggerMenuComponent.builder().create(dependencies) as DaggerMenuComponent.MenuComponentImpl
        val vm = component.viewModelFactory().create(MenuViewModel::class.java)
        scope.launch { vm.getMenuItemsFlow().collect {} }

        await { vm.state.value.menuItems.isNotEmpty() }
        val signedOut = vm.state.value.menuItems
        assertEquals(LoginMenuItem, signedOut.first())
        assertTrue(signedOut.none { it is ProfileMenuItem || it is MyReviewsItem })
        assertEquals(MenuEntry.WalletEntry("Wallet", MenuBadge.EmptyBadge), signedOut.first { it is MenuEntry.WalletEntry })

        subscription.publish(Account(7L, false, "ann@mail.by", null, true))
        await { vm.state.value.menuItems.any { it is ProfileMenuItem } }
        val signedIn = vm.state.value.menuItems
        assertTrue(signedIn.none { it == LoginMenuItem })
        assertEquals("Ann", signedIn.filterIsInstance<ProfileMenuItem>().single().fullName)
        assertTrue(signedIn.any { it is MyReviewsItem })
        assertTrue((signedIn.first { it is MenuEntry.WalletEntry } as MenuEntry.WalletEntry).counter is MenuBadge.TextBadge.GreenTextBadge)
    }
}
