package by.zalrezo.newdesign.myads.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.PrefsAccountInfo
import app.account.SharedPrefsStore
import app.device.LocaleSource
import app.resources.AndroidStringProvider
import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.MyAdsApiBlocket
import by.zalrezo.myadsapi.backend.MyAdsApiRewritten
import by.zalrezo.myadsapi.repository.myads.MyAdsApiRepositoryImpl
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase
import by.zalrezo.newdesign.myads.data.booking.BookingTariffsUseCase
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.AndroidColorParser
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import kotlinx.coroutines.flow.single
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
class UserAdvertRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private val adsPaths = mutableListOf<String>()

    private fun ad(id: String) = """{"ad_id": "$id", "action_id": "1", "ad_status": "active", "db_status": "active",
        "category": "5010", "category_name": "Phones", "category_parent": "5000", "category_parent_name": "Electronics",
        "currency": "BYN", "phone_hidden": "0", "subject": "Phone $id", "prolong_perm": 1}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (!path.startsWith("/my-items/")) return MockResponse().setResponseCode(404)
                adsPaths += path
                val ads = if (adsPaths.size == 1) "${ad("11")}, ${ad("12")}" else ad("13")
                return MockResponse().setBody("""{"total": "3", "numperpage": "30", "ads": [$ads]}""")
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // The active tab is loaded page by page: each load asks for the ads after those already shown, keeps
    // them converted for the tab and tells how many came; an active ad opens, and only a deactivated
    // one can be prolonged.
    @Test
    fun activeAdsAreLoadedPageByPage() = runBlocking {
        val account = PrefsAccountInfo(SharedPrefsStore(object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }))
        val dispatchers = DispatcherProvider()
        val booking = BookingRepository(BookingApi.createApi(client), dispatchers)
        val cache = UserAdvertisementsCache()
        val repository = UserAdvertRepository(
            MyAdsApiRepositoryImpl(MyAdsApiRewritten.create(client), MyAdsApiBlocket.create(client), dispatchers),
            MyAdsItem.Converter(
                account,
                AndroidStringProvider(app),
                RibbonsInteractor(RibbonsApi.createApi(client), AndroidColorParser(), dispatchers),
                LocaleSource.LocaleSources.russian
            ),
            cache,
            dispatchers,
            BookingTariffsUseCase(booking),
            account,
            BookingLowAccountBalanceUseCase(booking)
        )

        assertEquals(2, repository.loadUserAdvertisements(MyAdsTab.ACTIVE).single())
        assertEquals(1, repository.loadUserAdvertisements(MyAdsTab.ACTIVE).single())

        assertEquals(
            listOf(
                "/my-items/v1/account_get_published?offset=0&limit=30&status=active",
                "/my-items/v1/account_get_published?offset=2&limit=32&status=active"
            ),
            adsPaths
        )
        val items = cache.getTabItems(MyAdsTab.ACTIVE)
        assertEquals(listOf(11L, 12L, 13L), items.map { it.adID })
        assertEquals("Phone 11", items.first().name)
        assertTrue(items.first().isClickable)
        assertFalse(items.first().isProlongEnabled)
        assertEquals(false, account.bookingLowAccountBalance)
    }
}
