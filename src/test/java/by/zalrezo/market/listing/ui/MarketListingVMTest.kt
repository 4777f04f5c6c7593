/*
 * Runs the market listing view model end to end on Robolectric. A mock server answers taxonomy
 * metadata and search requests and returns 404 for anything else. The view model is assembled by
 * hand from real repositories and interactors, with analytics sinks that drop everything. Each
 * test loads the first page for a query string and pumps the main looper until the listing state
 * settles. It then checks the advert ids shown and the query sent in the last recorded search. The
 * dispatcher reads found as each search arrives, so a test sets it before loading.
 */
package by.zalrezo.market.listing.ui

import analytics.AnalyticsTracker
import analytics.params.AnalyticsEvent
import analytics.tracking.ListingTracker
import analytics2.FavoriteTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenLoadTracker
import app.analytics.StatsdTrackerFactory
import app.analytics12.EventTracker
import app.analytics5.AnalyticsLogger
import app.auth.AuthEventBus
import app.device.LocaleSource
import app.di2.ServiceModule
import app.di4.BookingStorageModule
import app.network2.CallFactoryProvider
import app.preferences.SharedPreferencesProvider
import app.resources.AndroidStringProvider
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryLocalStorage
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParametersRepositoryImpl
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.market.listing.data.interactor.AdvertsInteractor
import by.zalrezo.market.listing.data.interactor.SearchAdvertsInteractor
import by.zalrezo.market.listing.data.repository.FavoritesListingRepository
import by.zalrezo.market.listing.data.repository.FilterRepository2
import by.zalrezo.market.listing.data.repository.ListingRepository
import by.zalrezo.mediator.api.ListingFeatureApi.Source
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.updatemanager.DefaultAppUpdateManager
import app.adverts.listitem.AdvertListItem
import com.google.gson.JsonObject
import kotlinx.coroutines.GlobalScope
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
class MarketListingVMTest {

    /**
     * The Robolectric application context, used for shared preferences and string resources.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    /**
     * Every request the dispatcher treats as a search is appended here, so tests can inspect the
     * URL the view model built.
     */
    private val searches = mutableListOf<RecordedRequest>()
    /**
     * Number of adverts each search returns. With 2 the ids are 11 and 12, and 0 gives an empty
     * ads array with total 0.
     */
    private var found = 2

    /**
     * Minimal advert JSON. list_id is the id plus 100, so ad(11) has list_id 111 and subject "Bike
     * 11".
     */
    private fun ad(id: Long) = """{"ad_id": $id, "list_id": ${id + 100}, "account_id": "7", "is_mine": false,
        "ad_parameters": [], "account_parameters": [], "images": [], "subject": "Bike $id"}"""

    @Before
    fun start() {
        // A dispatcher rather than a reply queue, because the view model makes several requests in
        // an order the test does not fix. It is set before start so the first request is already
        // routed.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Filter metadata with a single text parameter, ref 7, under one rule that has no
                // conditions.
                request.path!!.startsWith("/taxonomy-proxy/") -> MockResponse().setBody(
                    """{"metadata": {"parameters": {"deduplication_key": "name",
                        "refs": {"7": {"variation_id": 7, "name": "currency", "url_name": "cur", "type": "text"}},
                        "rules": [{"rule": {}, "refs": [7]}]},
                        "parameters_order": {"refs": {}, "rules": []}}}"""
                )
                // Any path containing "search" counts as a listing search, except suggestion
                // paths, which fall through to 404.
                request.path!!.contains("search") && !request.path!!.contains("suggest") -> {
                    searches += request
                    // ad(10 + n) for n in 1..found, so the ids run from 11 to 10 + found.
                    val ads = (1..found).joinToString(",") { ad(10L + it) }
                    // pagination carries an empty pages list.
                    MockResponse().setBody("""{"total": $found, "ads": [$ads], "pagination": {"pages": []}}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Always reports a signed-in user, and every other call does nothing.
     */
    private val signedIn = object : LoginHandler {
        override fun isLoggedIn() = true
        override fun reset() {}
        override fun refresh() {}
        override fun login(onLogin: () -> Unit, onCancel: () -> Unit) {}
        override fun logout() {}
        override fun clearSession() {}
    }

    /**
     * Drops every analytics event.
     */
    private val noMetrics = object : AnalyticsLogger {
        override fun logEvent(eventName: String, parameters: Map<String, Any?>) {}
        override fun handleEvent(analyticsEvent: AnalyticsEvent) {}
        override val eventClass = AnalyticsEvent::class.java
    }

    /**
     * Drops every page view, click and custom event.
     */
    private val noEvents = object : EventTracker {
        override val siteId = ""
        override fun logPageViewEvent(pageName: String, eventName: String?, type: String, searchUid: String?) {}
        override fun logUIClick(pageName: String, eventName: String?, id: String?) {}
        override fun logCustomEvent(customObject: JsonObject) {}
    }

    /**
     * Every accessor returns the shared client. Interceptors passed to createCallFactory are
     * ignored.
     */
    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    // The listing's graph as DaggerListingComponent wires it, on the app's own parts.
    private fun viewModel(): MarketListingVM {
        val dispatchers = DispatcherProvider()
        // These preferences back the version check, the booking filter store, search and favorites
        // alike.
        val preferences = AppPreferences(app.getSharedPreferences("market-test", Context.MODE_PRIVATE))
        val versionCheck = AppPreferencesCheck(preferences)
        val tracker = AnalyticsTracker(emptyList())
        // The booking filter store keeps its state in the same preferences, serialized through
        // Moshi.
        val bookingStore = BookingStorageModule.provideBookingFilterStore(
            preferences, BookingStorageModule.provideBookingFilterSerializer(MoshiProvider.create().createMoshi())
        )
        val filters = Filters(
            ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers),
            object : Filters.FilterInitializer {
                // Leaves each filter exactly as created.
                override suspend fun invoke(filter: Filter) {}
            },
            CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, bookingStore
        )
        val favoritesApi = FavoritesApi.create(client)
        val favoritesApiNew = FavoritesApiNew.create(client)
        // The favorites repository and its cache share the API clients, the signed-in handler and
        // the version check.
        val favorites = FavoritesRepository(
            favoritesApi, favoritesApiNew, FavoriteTracker(noMetrics, tracker), tracker, dispatchers,
            FavoritesCache(signedIn, favoritesApi, favoritesApiNew, versionCheck), versionCheck
        )
        // The search repository reaches the mock server through the network stub and reports the
        // Russian locale.
        val search = DefaultSearchRepository(
            SearchModule.provideSearchApi(network), SearchModule.provideSuggestionsApi(network),
            LocaleSource.LocaleSources.russian, favorites,
            SearchModule.provideCategoriesRepository(network, GlobalScope), preferences, versionCheck
        )
        val converter = ListingAdvert.Converter(AndroidStringProvider(app))
        // Page views, named events and screen-load metrics all go to sinks that drop them, with
        // elapsed time fixed at zero.
        val listingTracker = ListingTracker(
            noEvents,
            object : analytics.firebase.AnalyticsLogger {
                override fun logEvent(name: String, params: Map<String, Any>) {}
                override fun trackScreen(activity: android.app.Activity, name: String) {}
                override fun handleEvent(analyticsEvent: analytics.params.AnalyticsNameProvider) {}
                override val eventClass = analytics.params.AnalyticsNameProvider::class.java
            },
            ScreenLoadTracker("listing", StatsdTrackerFactory(
                object : by.zalrezo.analytics.statsd.EventRecorder {
                    override fun record(event: app.metrics.MetricEvent) {}
                },
                object : app.analytics.ElapsedTimeProvider {
                    override fun elapsedTime() = 0L
                },
            ))
        )
        // Advert history reads its shared preferences by the name it asks for.
        val history = AdvertsHistoryRepository(
            search,
            AdvertsHistoryLocalStorage(object : SharedPreferencesProvider {
                override fun preferences(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
            }, GlobalScope),
            dispatchers, converter
        )
        return MarketListingVMFactory.newInstance(
            ListingRepository(
                SearchAdvertsInteractor(AdvertsInteractor(search, converter, filters), filters, SearchParamsBuilder(bookingStore), listingTracker),
                history
            ),
            LocaleSource.LocaleSources.russian,
            FavoritesListingRepository(favorites, dispatchers, versionCheck),
            versionCheck,
            preferences,
            ServiceModule.provideAuthPreferencesStore(app),
            listingTracker,
            dispatchers,
            FilterRepository2(filters, dispatchers),
            signedIn,
            object : clock.Clock2 {
                // Elapsed time is fixed at 0, so nothing here depends on real time passing.
                override fun elapsedRealtime() = 0L
            },
            DefaultAppUpdateManager.obtain(app),
            tracker,
            AuthEventBus()
        )
    }

    /**
     * Same looper-and-sleep polling as in the other view model tests, but capped at 300 rounds,
     * about 3 seconds. It returns quietly on timeout and leaves the failure to the assertions.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Null unless the state is Data. Otherwise returns the analytic ids of advert rows only,
     * skipping any other list items.
     */
    private fun MarketListingVM.adverts() = (listingState.value as? MarketListingVM.ListingState.Data)
        ?.listingItems?.filterIsInstance<AdvertListItem.AdvertItem>()?.map { it.analyticData.id }

    // A listing opened on a query searches with that query and shows the adverts found, in order.
    @Test
    fun queryListingShowsTheAdvertsFound() {
        val vm = viewModel()
        // The query string's keys are checked below as separate search parameters: query=bike and
        // cat=1010.
        vm.loadFirstAdverts(MarketListingVM.ListingType.CUSTOM_LISTING_QUERY, Source.OTHER, "query=bike&cat=1010")
        await { vm.adverts() != null }

        // With found at 2 the server sent ads 11 and 12, and they appear in that order.
        assertEquals(listOf(11L, 12L), vm.adverts())
        // The latest search is taken in case the view model searched more than once.
        val url = searches.last().requestUrl!!
        assertEquals("bike", url.queryParameter("query"))
        assertEquals("1010", url.queryParameter("cat"))
    }

    // A search that finds nothing shows the empty state, not an empty list.
    @Test
    fun nothingFoundShowsTheEmptyState() {
        // Set before the view model exists so that its very first search returns total 0.
        found = 0
        val vm = viewModel()
        vm.loadFirstAdverts(MarketListingVM.ListingType.CUSTOM_LISTING_QUERY, Source.OTHER, "query=nothing")
        // Waits on the state itself, because adverts() stays null for Empty.
        await { vm.listingState.value == MarketListingVM.ListingState.Empty }

        assertEquals(MarketListingVM.ListingState.Empty, vm.listingState.value)
    }
}
