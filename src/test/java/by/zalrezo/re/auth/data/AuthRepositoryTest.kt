package by.zalrezo.re.auth.data

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.auth.AuthEventBus
import app.auth.error.AuthErrorMapper
import auth.AuthResult
import auth3.AuthModule
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.keyvalue.ZalrezoLocalPreferencesStorage
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.login.AuthSubscription
import by.zalrezo.re.auth.login.AuthorizationChecker
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client = OkHttpClient()
    private val prefsStore = SharedPrefsStore(object : app.core.ApplicationProvider {
        override fun getApplication() = app
    })
    private val accountInfo = PrefsAccountInfo(prefsStore)
    private val authStore = ZalrezoLocalPreferencesStorage(app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE))
    private val session = AuthModule().provideZalrezoSession(authStore)
    private val events = AuthEventBus()
    private val checker = AuthorizationChecker(
        app,
        { Intent() },
        session,
        accountInfo,
        { emptySet() },
        events,
        AuthSubscription(accountInfo, session),
        AppPreferences(app.getSharedPreferences("app", Context.MODE_PRIVATE))
    )

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/v2/auth/signin/recaptcha_required" -> MockResponse().setBody("""{"is_required": false}""")
                "/v2/auth/signin" ->
                    if (request.body.readUtf8().contains("\"password\":\"secret\"")) {
                        MockResponse().setBody("""{"jwt": "jwt-1", "session-id": "s-1", "new": false}""")
                    } else {
                        MockResponse().setResponseCode(400)
                            .setBody("""{"error": {"code": "AUTH0001", "message": "wrong password"}}""")
                    }
                "/accounts-mngt/v2/account" -> MockResponse().setBody("""{"account": {"account_id": 42}, "params": {}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun repository() = AuthRepository(
        AuthApi.create(client),
        CaptchaManagerImpl(SafetyDetectClient(), "key", DispatcherProvider()),
        AuthSessionManager(
            authStore,
            LoggedUserInfoRepository(UserInfoApi.createApi(client), prefsStore, DispatcherProvider()),
            checker
        ),
        AuthErrorMapper(Moshi.Builder().build()),
        session
    )

    // Signing in with e-mail and password keeps the session's token, loads the account and tells the app
    // that the user logged in.
    @Test
    fun emailSignInEstablishesTheSession() = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { events.getEvents().first() }

        val result = repository().loginWithEmail("ann@mail.by", "secret")

        assertEquals(AuthResult.LoginSuccess.EmailLoginSuccess("ann@mail.by", "secret"), result)
        assertTrue(checker.isLoggedIn())
        assertEquals("jwt-1", session.nonce)
        assertEquals(42L, accountInfo.id)
        assertEquals(AuthEvents.Event.LOGIN, event.await())
    }

    // A refused password is an auth error and no session is kept.
    @Test
    fun refusedPasswordKeepsNoSession() = runBlocking {
        val result = repository().loginWithEmail("ann@mail.by", "wrong")

        assertTrue(result.toString(), result is AuthResult.AuthError)
        assertFalse(checker.isLoggedIn())
    }
}
