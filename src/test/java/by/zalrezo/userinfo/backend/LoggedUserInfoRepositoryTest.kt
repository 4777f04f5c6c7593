package by.zalrezo.userinfo.backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.SharedPrefsStore
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.userinfo.backend.api.UserInfoApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    private val client = OkHttpClient()

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    private fun send(method: String, url: String, json: String? = null) {
        client.newCall(
            Request.Builder().url(url).method(method, json?.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    // Refreshing the signed-in user stores the account and tells whether to ask for the notification
    // agreement; when the backend refuses (signed out) it fails and the stored account is kept.
    @Test
    fun refreshStoresTheAccountAndAFailedRefreshKeepsIt() = runBlocking {
        val base = ReplacementServer.start()
        val store = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val repository = LoggedUserInfoRepository(UserInfoApi.createApi(client), store, DispatcherProvider())
        send("PUT", base + "accounts-mngt/v2/account",
            """{"account": {"account_id": 42}, "params": {"show_ntf_agreement": "1", "name": "Ann"}}""")

        assertEquals(Result.success(true), repository.refreshUserInfo())
        assertEquals(42L, store.id())
        assertEquals("Ann", store.readString("name"))

        send("DELETE", base + "accounts-mngt/v2/account")
        assertTrue(repository.refreshUserInfo().isFailure)
        assertEquals(42L, store.id())
    }
}
