/*
 * Checks that the contact info repository sends a PATCH to the account service and keeps the saved
 * values on the account only when the save succeeds. A MockWebServer is started for each test. Its
 * address goes into the "api.base.url" property, which the API clients created in the test body
 * use. The server is shut down after the test.
 */
package by.zalrezo.settings.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.ContactInfo
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactInfoRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()

    @Before
    fun start() {
        server.start()
        // This is set before the test body creates any API client, so those clients point at the
        // mock server.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // The contact settings are sent to the account service and, once it accepts them, kept on the
    // account, so the form shows them again; a refused save leaves the account as it was.
    @Test
    fun savedContactInfoIsKeptOnlyWhenTheServerAcceptsIt() = runBlocking {
        val store = SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        })
        val account = PrefsAccountInfo(store)
        val repository = ContactInfoRepository(
            LoggedUserInfoRepository(UserInfoApi.createApi(client), store, DispatcherProvider()),
            account,
            AccountSettingsApi.create(client),
            DispatcherProvider()
        )
        // Responses are served in the order they are queued: the first save gets 204 and the
        // second gets 400 with an error body.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error": {"code": "X", "message": "m"}}"""))
        val saved = ContactInfo(listOf("+375291111111", "+375292222222"), "7", "5", "Ann")

        assertTrue(repository.saveContactInfo(saved).isSuccess())

        // Only the first save's request is taken and checked: its method, path and phone list.
        val request = server.takeRequest()
        assertEquals("PATCH /accounts-mngt/v1/account/settings/contact_info", "${request.method} ${request.path}")
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"phone\":[\"+375291111111\",\"+375292222222\"]"))
        // The values are read back from the account store, which the successful save updated.
        assertEquals(saved, repository.buildContactInfo())

        assertTrue(repository.saveContactInfo(ContactInfo(listOf("1"), "1", "1", "Bob")).isFailure())
        // After the refused save the stored values are still those of the first save.
        assertEquals(saved, repository.buildContactInfo())
    }
}
