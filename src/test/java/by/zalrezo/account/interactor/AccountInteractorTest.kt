/*
 * Runs AccountInteractor against a MockWebServer whose root URL is set as the api.base.url
 * property before ZalrezoAccount.init. Queued responses are served in queue order, and each
 * takeRequest returns the next request received, so every enqueue must come before the interactor
 * call it answers. The test then checks the fetched account's stored fields and the query
 * parameters of each modify request.
 */
package by.zalrezo.account.interactor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.account.ZalrezoAccount
import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.re.core.rx.binding.DispatchersProvider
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
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInteractorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Set before ZalrezoAccount.init on the next line, so init already sees the mock server's
        // root URL.
        System.setProperty("api.base.url", server.url("/").toString())
        ZalrezoAccount.init(app)
    }

    @After
    fun stop() = server.shutdown()

    // The profile screen refreshes the account from the server and keeps it for the next opening;
    // its edits are saved as the account's fields, an unset gender sent empty and the birth date
    // formatted.
    @Test
    fun profileIsRefreshedAndItsEditsAreSaved() = runBlocking {
        // The first queued body answers getRemoteAccount and the OK body below answers the first
        // modifyAccount; swapping the two enqueues would give each call the other's response.
        server.enqueue(MockResponse().setBody(
            """{"account_id": 42, "name": "Ann", "phone_hidden": 1, "region": 5, "area": 7, "gender": 2}"""
        ))
        server.enqueue(MockResponse().setBody("""{"status": "OK"}"""))
        val interactor = AccountInteractor(DispatchersProvider(), AccountPreferencesAndroid, AccountApi.create(OkHttpClient()))

        // getOrNull()!! makes a failed fetch throw here rather than pass silently.
        val account = interactor.getRemoteAccount().getOrNull()!!
        assertEquals("/bapi/account_info.json", server.takeRequest().path)
        // The local read must return the fetched values (id 42, name Ann, region 5).
        val stored = interactor.getLocalAccount()
        assertEquals(42L, stored.id)
        assertEquals("Ann", stored.name)
        assertEquals(5L, stored.region)

        account.name = "Anna"
        // A gender of 0 counts as unset: below, it is expected to be sent as an empty gender
        // parameter.
        account.gender = 0
        account.dateOfBirth = LocalDate.of(1990, 3, 4)
        assertTrue(interactor.modifyAccount(account).isSuccess)

        val url = server.takeRequest().requestUrl!!
        assertEquals("/bapi/account_modify.json", url.encodedPath)
        assertEquals("Anna", url.queryParameter("name"))
        // phone_hidden and area were never edited, yet they are sent with their fetched values (1
        // and 7), so modifyAccount sends every field and not just the changed ones.
        assertEquals("1", url.queryParameter("phone_hidden"))
        assertEquals("", url.queryParameter("gender"))
        assertEquals("7", url.queryParameter("area"))
        // LocalDate.of(1990, 3, 4) goes out in ISO form, year-month-day with zero padding.
        assertEquals("1990-03-04", url.queryParameter("date_of_birth"))

        // a gender never set (null) is sent empty too
        server.enqueue(MockResponse().setBody("""{"status": "OK"}"""))
        account.gender = null
        assertTrue(interactor.modifyAccount(account).isSuccess)
        assertEquals("", server.takeRequest().requestUrl!!.queryParameter("gender"))
    }
}
