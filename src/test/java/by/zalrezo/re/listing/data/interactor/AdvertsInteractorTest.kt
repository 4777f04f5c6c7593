package by.zalrezo.re.listing.data.interactor

import analytics.AnalyticsTracker
import analytics.params.AnalyticsEvent
import analytics2.FavoriteTracker
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics5.AnalyticsLogger
import app.device.LocaleSource
import app.di4.BookingStorageModule
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import auth4.LoginHandler
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParametersRepositoryImpl
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.SearchRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.moshi.MoshiProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesCheck
import search.di.SearchModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertsInteractorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private val searches = mutableListOf<RecordedRequest>()

    private fun ad(id: Long) = """{"ad_id": $id, "list_id": $id, "account_id": "1", "is_mine": false,
        "ad_parameters": [], "account_parameters": [], "images": [], "subject": "Bike $id", "category": "5010"}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/taxonomy-proxy/") -> MockResponse().setBody(
                    """{"metadata": {"parameters": {"deduplication_key": "k", "refs": {}, "rules": []},
                        "parameters_order": {"refs": {}, "rules": []}}}"""
                )
                request.path!!.startsWith("/search-api/") -> {
                    searches += request
                    MockResponse().setBody("""{"total": 31, "ads": [${ad(11)}, ${ad(12)}],
                        "pagination": {"pages": [{"label": "self", "num": 1, "token": "t1"},
                                                 {"label": "next", "num": 2, "token": "t2"}]}}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private val signedOut = object : LoginHandler {
        override fun isLoggedIn() = false
        override fun reset() {}
        override fun refresh() {}
        override fun login(onLogin: () -> Unit, onCancel: () -> Unit) {}
        override fun logout() {}
        override fun clearSession() {}
    }

    private val noMetrics = object : AnalyticsLogger {
        override fun logEvent(eventName: String, parameters: Map<String, Any?>) {}
        override fun handleEvent(analyticsEvent: AnalyticsEvent) {}
        override val eventClass = AnalyticsEvent::class.java
    }

    // The listing's first page: the search carries the GENERAL filter's request id, and each advert
    // becomes a listing item with its analytics on the page the backend marks as current.
    @Test
    fun firstPageIsSearchedUnderTheGeneralFilter() = runBlocking {
        val preferences = AppPreferences(app.getSharedPreferences("listing-test", Context.MODE_PRIVATE))
        val versionCheck = AppPreferencesCheck(preferences)
        val dispatchers = DispatcherProvider()
        val favoritesApi = FavoritesApi.create(client)
        val favoritesApiNew = FavoritesApiNew.create(client)
        val tracker = AnalyticsTracker(emptyList())
        val favorites = FavoritesRepository(
            favoritesApi, favoritesApiNew, FavoriteTracker(noMetrics, tracker), tracker, dispatchers,
            FavoritesCache(signedOut, favoritesApi, favoritesApiNew, versionCheck), versionCheck
        )
        val search = SearchRepository(
            DefaultSearchRepository(
                SearchModule.provideSearchApi(network), SearchModule.provideSuggestionsApi(network),
                LocaleSource.LocaleSources.russian, favorites,
                SearchModule.provideCategoriesRepository(network, GlobalScope), preferences, versionCheck
            ),
            BookingSearchRepository(SearchModule.provideBookingSearchApi(network), LocaleSource.LocaleSources.russian)
        )
        val bookingStore = BookingStorageModule.provideBookingFilterStore(
            preferences, BookingStorageModule.provideBookingFilterSerializer(MoshiProvider.create().createMoshi())
        )
        val filters = Filters(
            ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers),
            object : Filters.FilterInitializer {
                override suspend fun invoke(filter: Filter) {}
            },
            CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, bookingStore
        )
        val general = filters.getFilter("GENERAL").first()
        val interactor = AdvertsInteractor(
            search, ListingAdvert.Converter(AndroidStringProvider(app), LocaleSource.LocaleSources.russian, filters), filters
        )

        val page = interactor.getAdverts(params = mapOf("cat" to "5010"))

        val request = searches.single()
        assertEquals(general.queryLabel, request.getHeader("X-SearchID"))
        assertEquals("5010", request.requestUrl!!.queryParameter("cat"))
        assertEquals(31, page.total)
        assertEquals(listOf("Bike 11", "Bike 12"), page.adverts.map { it.designData.subject })
        assertEquals(listOf(1L, 1L), page.adverts.map { it.analyticData.page })
        assertEquals(general.queryLabel, page.adverts.first().analyticData.searchUid)
    }
}
