package by.zalrezo.filter.ui.search

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics12.EventTracker
import com.google.gson.JsonObject
import app.device.LocaleSource
import app.di4.BookingStorageModule
import app.navigation.FilterConfig.FilterType
import app.network2.CallFactoryProvider
import app.preferences.ContextSharedPreferencesProvider
import app.prefs.PreferencesFactory
import app.resources.AndroidStringProvider
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParametersRepositoryImpl
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.data.GetAdvertsCountInteractor
import by.zalrezo.filter.data.SearchForm
import by.zalrezo.filter.data.SearchFormRepository
import by.zalrezo.filter.data.history.SearchHistoryStorage
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.SuggestResponseMapper
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.SearchRepository
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import analytics.params.AnalyticsEvent
import analytics2.FavoriteTracker
import app.analytics5.AnalyticsLogger
import auth4.LoginHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferencesCheck
import search.di.SearchModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchVMTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/taxonomy-proxy/") -> MockResponse().setBody(
                    """{"metadata": {"parameters": {"deduplication_key": "name",
                        "refs": {"7": {"variation_id": 7, "name": "currency", "url_name": "cur", "type": "text"}},
                        "rules": [{"rule": {}, "refs": [7]}]},
                        "parameters_order": {"refs": {}, "rules": []}}}"""
                )
                request.path!!.startsWith("/search-api/v1/info/text-suggest-extend") -> MockResponse().setBody(
                    """{"result": {"suggestions": [{"text": "bike helmet"}, {"text": "bike lock"}]}}"""
                )
                request.path!!.startsWith("/search-api/v1/info/content-suggest") -> MockResponse().setBody("""{"result": null}""")
                request.path!!.startsWith("/search-api/v2/search/count") -> MockResponse().setBody("""{"count": 12}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private val signedIn = object : LoginHandler {
        override fun isLoggedIn() = true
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


    private val noEvents = object : EventTracker {
        override val siteId = ""
        override fun logPageViewEvent(pageName: String, eventName: String?, type: String, searchUid: String?) {}
        override fun logUIClick(pageName: String, eventName: String?, id: String?) {}
        override fun logCustomEvent(customObject: JsonObject) {}
    }

    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private val dispatchers = DispatcherProvider()
    private val preferences = AppPreferences(app.getSharedPreferences("search-test", Context.MODE_PRIVATE))
    private val bookingStore = BookingStorageModule.provideBookingFilterStore(
        preferences, BookingStorageModule.provideBookingFilterSerializer(MoshiProvider.create().createMoshi())
    )
    private val parameters by lazy { ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers) }
    private val filters by lazy { Filters(
        parameters,
        object : Filters.FilterInitializer {
            override suspend fun invoke(filter: Filter) {}
        },
        CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, bookingStore
    ) }
    private val history = SearchHistoryStorage(ContextSharedPreferencesProvider(app), dispatchers)

    private fun viewModel(): SearchVM {
        val versionCheck = AppPreferencesCheck(preferences)
        val tracker = AnalyticsTracker(emptyList())
        val favoritesApi = FavoritesApi.create(client)
        val favoritesApiNew = FavoritesApiNew.create(client)
        val favorites = FavoritesRepository(
            favoritesApi, favoritesApiNew, FavoriteTracker(noMetrics, tracker), tracker, dispatchers,
            FavoritesCache(signedIn, favoritesApi, favoritesApiNew, versionCheck), versionCheck
        )
        val search = DefaultSearchRepository(
            SearchModule.provideSearchApi(network), SearchModule.provideSuggestionsApi(network),
            LocaleSource.LocaleSources.russian, favorites,
            SearchModule.provideCategoriesRepository(network, GlobalScope), preferences, versionCheck
        )
        val routed = SearchRepository(
            search, BookingSearchRepository(SearchModule.provideBookingSearchApi(network), LocaleSource.LocaleSources.russian)
        )
        val strings = AndroidStringProvider(app)
        val locale = LocaleSource.LocaleSources.russian
        return SearchVMFactory.newInstance(
            SearchFormRepository(
                search, history, dispatchers, strings, locale, filters,
                GetAdvertsCountInteractor(routed, SearchParamsBuilder(bookingStore), filters)
            ),
            FilterRepository(filters, parameters, locale, search, dispatchers, strings),
            history,
            SearchAnalytics(noEvents),
            tracker,
            PreferencesFactory.provide(preferences),
            GeoRepository(YandexGeoCoderApi.create6(network), dispatchers, SuggestResponseMapper()),
            bookingStore
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // Typing on the search screen loads the form for the typed text: the backend's text suggestions as
    // rows, and the search button on since the query finds adverts.
    @Test
    fun typedQueryLoadsSuggestionRows() {
        val vm = viewModel()
        vm.init(FilterType.BlackSearchType)

        vm.onQueryChanged("bike")
        await { vm.searchForm.value?.items.orEmpty().any { it is SearchForm.SearchFormItem.SearchQuerySuggestion } }

        val form = vm.searchForm.value!!
        assertEquals(
            listOf("bike helmet", "bike lock"),
            form.items.filterIsInstance<SearchForm.SearchFormItem.SearchQuerySuggestion>().map { it.text }
        )
        assertEquals(true, form.isSearchButtonEnabled)
    }

    // Submitting the query applies it to the screen's filter (the listing's, already open), closes the
    // screen and keeps the search in the history with the query the history row applies again.
    @Test
    fun submittedQueryIsAppliedAndRemembered() {
        val general = runBlocking { filters.getFilter("GENERAL").first() }
        val vm = viewModel()
        val closed = mutableListOf<Unit>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.closeEvents.collect { closed += it } }
        vm.init(FilterType.BlackSearchType)

        vm.onSearchSubmitted("red bike")
        await { closed.isNotEmpty() }

        assertEquals("red bike", general.query)
        val item = runBlocking { history.getSearchHistoryItems(FilterType.BlackSearchType) }.single()
        assertEquals("red bike", item.query)
        assertEquals(item.filterQuery, true, item.filterQuery.contains("query=red+bike"))
    }
}
