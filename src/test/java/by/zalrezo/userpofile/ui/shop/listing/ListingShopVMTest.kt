/*
 * Drives the shop listing view model against a MockWebServer that answers taxonomy, account and
 * search requests. The whole repository graph is built by hand on one plain OkHttp client, with
 * no-op analytics, an always-signed-in login handler and filter chips that are ready at once. The
 * dispatcher records every search request and answers with shopAdverts ads per page, so a test
 * sets that count before building the view model and can later inspect the cursor that was sent.
 * await pumps the Robolectric main looper until a state condition holds, which lets the tests
 * follow setUp through the first page, the next page and the empty case.
 */
package by.zalrezo.userpofile.ui.shop.listing

import analytics.AnalyticsTracker
import analytics.params.AnalyticsEvent
import analytics2.FavoriteTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics12.EventTracker
import app.analytics5.AnalyticsLogger
import app.auth.AuthEventBus
import app.device.LocaleSource
import app.di4.BookingStorageModule
import app.navigation.FilterConfig.FilterType
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import auth4.LoginHandler
import by.zalrezo.adverts.design.data.ListingAdvert
import app.analytics9.AnalyticsData
import by.zalrezo.basket.AppBasketRepository
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.usecase.AddToBasketUseCase
import by.zalrezo.basket.usecase.CleanBasketUseCase
import by.zalrezo.basket.usecase.GetBasketUseCase
import by.zalrezo.basket.usecase.MergeBasketUseCase
import by.zalrezo.basket.usecase.RemoveFromBasketUseCase
import by.zalrezo.basket.usecase.UpdateBasketUseCase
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
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.local.storage.keyvalue.ZalrezoLocalPreferencesStorage
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userpofile.data.AdvertsRepository
import by.zalrezo.userpofile.data.ShopInteractor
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
class ListingShopVMTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    /**
     * The dispatcher fills this list on the server's thread, and the test reads it only after
     * awaiting the state.
     */
    private val searches = mutableListOf<RecordedRequest>()
    /**
     * This sets the number of ads in each search answer. Setting it to 0 also makes the reported
     * total 0.
     */
    private var shopAdverts = 2

    /**
     * list_id is ad_id + 100, so the two ids differ. The tests expect advertId to equal ad_id: ad
     * 11 has list id 111 and advertId 11.
     */
    private fun ad(id: Long) = """{"ad_id": $id, "list_id": ${id + 100}, "account_id": "7", "is_mine": false,
        "ad_parameters": [], "account_parameters": [], "images": [], "subject": "Bike $id"}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The taxonomy answer holds one text parameter, ref 7, and a single rule that uses
                // it, which is enough for the filters to load.
                request.path!!.startsWith("/taxonomy-proxy/") -> MockResponse().setBody(
                    """{"metadata": {"parameters": {"deduplication_key": "name",
                        "refs": {"7": {"variation_id": 7, "name": "currency", "url_name": "cur", "type": "text"}},
                        "rules": [{"rule": {}, "refs": [7]}]},
                        "parameters_order": {"refs": {}, "rules": []}}}"""
                )
                // The account u7 has account_id 7, the same account_id the search ads carry.
                request.path!!.startsWith("/accounts-mngt/v2/account/u7") ->
                    MockResponse().setBody("""{"account": {"id": "u7", "account_id": 7}, "ad_count": 4}""")
                // Any path containing "search" counts as a listing search and is recorded before
                // it is answered.
                request.path!!.contains("search") -> {
                    searches += request
                    // A request without a cursor gets page offset 0 and ids 11 and 12. A request
                    // with a cursor gets offset 2 and ids 13 and 14.
                    val page = if (request.requestUrl!!.queryParameter("cursor") == null) 0 else 2
                    val ads = (1..shopAdverts).joinToString(",") { ad(10L + page + it) }
                    // The total is 4 whenever there are ads. Every answer offers a next page with
                    // token t2, which is why the second request carries cursor t2.
                    MockResponse().setBody("""{"total": ${if (shopAdverts == 0) 0 else 4}, "ads": [$ads],
                        "pagination": {"pages": [{"label": "next", "num": 2, "token": "t2"}]}}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The property is set before viewModel() creates its APIs in each test, so they target
        // this server.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * This login handler always reports a signed-in user, and all its other calls do nothing.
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
     * This logger drops every event.
     */
    private val noMetrics = object : AnalyticsLogger {
        override fun logEvent(eventName: String, parameters: Map<String, Any?>) {}
        override fun handleEvent(analyticsEvent: AnalyticsEvent) {}
        override val eventClass = AnalyticsEvent::class.java
    }

    /**
     * This tracker drops every event, and its site id is empty.
     */
    private val noEvents = object : EventTracker {
        override val siteId = ""
        override fun logPageViewEvent(pageName: String, eventName: String?, type: String, searchUid: String?) {}
        override fun logUIClick(pageName: String, eventName: String?, id: String?) {}
        override fun logCustomEvent(customObject: JsonObject) {}
    }

    /**
     * Every call factory is the same plain client. createCallFactory ignores the interceptors it
     * is given, so the search and category APIs reach the mock server unchanged.
     */
    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    // The shop page's filter chips are ready at once (the widget's own initialization is a view's).
    private val chipsReady = object : FilterChipsWidget.FilterChipsInitializer() {
        // initAndWait returns at once, so setUp never waits on a view.
        override suspend fun initAndWait(type: FilterType, analyticsDataMaker: (() -> AnalyticsData?)?) {}
    }

    /**
     * Each call builds a fresh graph. The preferences files shop-test and shop-display are reused
     * by name across tests.
     */
    private fun viewModel(): ListingShopVM {
        val dispatchers = DispatcherProvider()
        val preferences = AppPreferences(app.getSharedPreferences("shop-test", Context.MODE_PRIVATE))
        val versionCheck = AppPreferencesCheck(preferences)
        val tracker = AnalyticsTracker(emptyList())
        val bookingStore = BookingStorageModule.provideBookingFilterStore(
            preferences, BookingStorageModule.provideBookingFilterSerializer(MoshiProvider.create().createMoshi())
        )
        // Filters gets an initializer that does nothing and runs its work in GlobalScope.
        val filters = Filters(
            ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers),
            object : Filters.FilterInitializer {
                override suspend fun invoke(filter: Filter) {}
            },
            CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, bookingStore
        )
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
        val basketApi = BasketApi.create(client)
        val basketTracker = BasketEcommerceTracker(noEvents)
        val basket = AppBasketRepository(
            GetBasketUseCase(basketApi), AddToBasketUseCase(basketApi, basketTracker),
            RemoveFromBasketUseCase(basketApi, basketTracker), UpdateBasketUseCase(basketApi, basketTracker),
            CleanBasketUseCase(basketApi), MergeBasketUseCase(basketApi), GlobalScope, AuthEventBus()
        )
        // The view model is built through its factory from the shop's adverts repository, the
        // filters, display storage, the shop interactor, the tracker and the basket.
        return ListingShopVMFactory.newInstance(
            AdvertsRepository(search, dispatchers, filters, SearchParamsBuilder(bookingStore), ListingAdvert.Converter(AndroidStringProvider(app))),
            filters,
            ZalrezoLocalPreferencesStorage(app.getSharedPreferences("shop-display", Context.MODE_PRIVATE)),
            ShopInteractor(UserInfoRepository(UserInfoApi.createApi(client), dispatchers)),
            tracker,
            basket
        )
    }

    /**
     * This runs up to 1500 rounds of idle plus a 10 ms sleep, roughly 15 s. If the condition never
     * holds it returns quietly, and the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            // Idling runs posted main-thread work, so state updates from background loads reach
            // the view model's state.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The shop's listing: once the shop is known its adverts are searched and shown with the total; the
    // next page is loaded with the backend's cursor and added below the first.
    @Test
    fun shopAdvertsAreListedAndPaged() {
        val vm = viewModel()

        // The shop id u7 matches the account path the server answers.
        vm.setUp("u7", chipsReady, null)
        await { vm.state.value is ListingShopVM.ListingState.Data }
        val first = vm.state.value as ListingShopVM.ListingState.Data
        // The first page holds 10 + 0 + 1 and 10 + 0 + 2.
        assertEquals(listOf(11L, 12L), first.adverts.map { it.design.advertId })
        // The total of 4 is above the 2 adverts shown, so another page is due.
        assertEquals(4, first.total)

        // the load's job ends just after it shows the data
        await { vm.shouldLoadNextPage() }
        assertEquals(true, vm.shouldLoadNextPage())
        // Requesting the next page sends the cursor taken from the first answer's pagination.
        vm.onNextPage()
        await { (vm.state.value as ListingShopVM.ListingState.Data).adverts.size == 4 }

        // The cursor sent is the token t2 from the "next" page entry.
        assertEquals("t2", searches.last().requestUrl!!.queryParameter("cursor"))
        // The second page is appended after the first: 11 and 12, then 13 and 14.
        assertEquals(listOf(11L, 12L, 13L, 14L), (vm.state.value as ListingShopVM.ListingState.Data).adverts.map { it.design.advertId })
    }

    // A shop with no adverts and no filter chosen shows the "no products" state, not "nothing found".
    @Test
    fun shopWithoutAdvertsAndFiltersIsEmpty() {
        // This is set before the view model is built, so the first search returns no ads and a
        // total of 0.
        shopAdverts = 0
        val vm = viewModel()

        vm.setUp("u7", chipsReady, null)
        // The test waits only until the state leaves IdleState, whichever state it moves to.
        await { vm.state.value !is ListingShopVM.ListingState.IdleState }

        // With no ads and no filter chosen the state is EmptyFilterState.
        assertEquals(ListingShopVM.ListingState.EmptyFilterState, vm.state.value)
    }
}
