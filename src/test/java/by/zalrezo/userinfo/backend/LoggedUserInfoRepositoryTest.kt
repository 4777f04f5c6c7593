package by.zalrezo.userinfo.backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.SharedPrefsStore
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.userinfo.backend.api.UserInfoApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggedUserInfoRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /** The token the client signs its requests with, as the app's auth interceptor does. */
    private var token: String? = null

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
    }.build()

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    // Refreshing the signed-in user stores the account and tells whether to ask for the notification
    // agreement; when the backend refuses (the session ended) it fails and the stored account is kept.
    @Test
    fun refreshStoresTheAccountAndAFailedRefreshKeepsIt() = runBlocking {
        ReplacementServer.start()
        val data = ReplacementServer.data
        val account = data.accountByLogin("anna@example.com")!!
        account.getAsJsonObject("params").addProperty("show_ntf_agreement", "1")
        token = data.signIn("anna@example.com", data.passwordOf(account)!!)
        val store = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val repository = LoggedUserInfoRepository(UserInfoApi.createApi(client), store, DispatcherProvider())

        assertEquals(Result.success(true), repository.refreshUserInfo())
        assertEquals(1001L, store.id())
        assertEquals("Anna", store.readString("name"))

        data.endToken(token!!)
        assertTrue(repository.refreshUserInfo().isFailure)
        assertEquals(1001L, store.id())
    }
}
