/*
 * Tests the map's AdvertsInteractor with the real default and booking search repositories and the
 * favourites repository. All of them share one OkHttpClient pointed at a MockWebServer, whose
 * dispatcher answers by path. Search requests are recorded in searches, and the adverts handed to
 * the item mapper are captured in mapped. This lets the tests check the outgoing query and the
 * favourite flags without any UI mapping. Login, analytics and the call-factory provider are
 * stubs.
 */
package by.zalrezo.map.data

import adverts.listitem.AdvertUIModel
import analytics.AnalyticsTracker
import analytics.params.AnalyticsEvent
import analytics2.FavoriteTracker
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics5.AnalyticsLogger
import app.network2.CallFactoryProvider
import app.device.LocaleSource
import auth4.LoginHandler
import by.zalrezo.advertsapi.mappers.AdvertItemsSource
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.SearchRepository
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.GeoHelper
import by.zalrezo.sharedmodels.model.ListingType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import search.di.SearchModule
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging.PageNumberRef
import preferences.AppPreferencesCheck

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertsInteractorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    /**
     * Filled by the dispatcher on the server's thread and read after getAdverts returns.
     */
    private val searches = mutableListOf<RecordedRequest>()
    private val mapped = mutableListOf<GeoHelper>()

    /**
     * list_id is the id plus 100, so ad(11) gets list_id 111.
     */
    private fun ad(id: Long) = """{"ad_id": $id, "list_id": ${id + 100}, "account_id": "1", "is_mine": false,
        "ad_parameters": [], "account_parameters": [], "images": [], "subject": "Flat $id"}"""

    @Before
    fun start() {
        // A dispatcher instead of a queue, so the favourites and search calls get their answers in
        // whatever order they arrive.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Only id 12 is a favourite, so of the two returned ads only the second is marked.
                request.path!!.startsWith("/favourite-items/") -> MockResponse().setBody("""{"ids": [12]}""")
                // Checked before the generic "search" branch because booking paths such as
                // "/booking/auth-bypass/v2/search" contain "search" too; swapping the order would
                // send booking calls to the success answer.
                request.path!!.startsWith("/booking/") -> {
                    searches += request
                    // The 500 makes every booking search fail.
                    MockResponse().setResponseCode(500)
                }
                request.path!!.contains("search") -> {
                    searches += request
                    // The "next" page with token "t2" is what the first test reads back as the
                    // next cursor page.
                    MockResponse().setBody("""{"total": 2, "ads": [${ad(11)}, ${ad(12)}],
                        "pagination": {"pages": [{"label": "next", "num": 2, "token": "t2"}]}}""")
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
     * Always reports signed in; every other call does nothing.
     */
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

    /**
     * Records the adverts it is given and returns no UI models, so the tests see the repository's
     * list with the favourite flags already set.
     */
    private val recordingMapper = object : AdvertItemsSource {
        override suspend fun fetchItems(
            adverts: List<GeoHelper>, rudderMap: RudderMap, rudderPage: RudderPage,
            displayView: DisplayView, listingType: ListingType
        ): List<AdvertUIModel> {
            mapped += adverts
            return emptyList()
        }
    }

    /**
     * Every call factory is the same plain client, and interceptors passed to createCallFactory
     * are ignored; clientBuilder gives a fresh builder from that client.
     */
    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private fun interactor(): AdvertsInteractor {
        // A preferences file of its own, separate from other tests'.
        val preferences = AppPreferences(app.getSharedPreferences("map-test", Context.MODE_PRIVATE))
        val versionCheck = AppPreferencesCheck(preferences)
        val dispatchers = DispatcherProvider()
        val favoritesApi = FavoritesApi.create(client)
        val favoritesApiNew = FavoritesApiNew.create(client)
        val tracker = AnalyticsTracker(emptyList())
        val favorites = FavoritesRepository(
            favoritesApi, favoritesApiNew, FavoriteTracker(noMetrics, tracker), tracker, dispatchers,
            FavoritesCache(signedIn, favoritesApi, favoritesApiNew, versionCheck), versionCheck
        )
        val search = SearchRepository(
            DefaultSearchRepository(
                SearchModule.provideSearchApi(network), SearchModule.provideSuggestionsApi(network),
                LocaleSource.LocaleSources.russian, favorites,
                SearchModule.provideCategoriesRepository(network, GlobalScope), preferences, versionCheck
            ),
            BookingSearchRepository(SearchModule.provideBookingSearchApi(network), LocaleSource.LocaleSources.russian)
        )
        return AdvertsInteractor(search, recordingMapper, dispatchers)
    }

    // Tapping a cluster on the map lists its adverts: the search keeps the filter and is narrowed to the
    // cluster's ids, the user's favourites are marked, and the next page is kept for scrolling.
    @Test
    fun clusterAdvertsAreSearchedByTheirIds() = runBlocking {
        // Page 1, a filter that carries its own "aid" of "old", the cluster's ids 11 and 12, and
        // the search id "uid-1".
        val result = interactor().getAdverts(
            PageNumberRef(1), mapOf("cat" to "5010", "aid" to "old"), listOf(11L, 12L), "uid-1", RudderMap()
        )

        val data = result as AdvertsInteractor.AdvertsResult.Data
        val request = searches.single()
        // The cluster's ids replace the filter's own aid: "old" becomes "v.or:11,12".
        assertEquals("v.or:11,12", request.requestUrl!!.queryParameter("aid"))
        assertEquals("5010", request.requestUrl!!.queryParameter("cat"))
        assertEquals("30", request.requestUrl!!.queryParameter("size"))
        // The search id travels in the X-SearchID header, not in the query.
        assertEquals("uid-1", request.getHeader("X-SearchID"))
        // The mapped order follows the ads response: 11 is not a favourite, 12 is.
        assertEquals(listOf(false, true), mapped.map { (it as Advert).isFavorite })
        assertEquals("t2", (data.page.nextPage as by.zalrezo.searchapi.backend.entity.page.CursorPage).token)
    }

    // Daily rent goes to the booking search with only its category and booking keys kept; when that
    // search fails the map gets an error result instead of a crash.
    @Test
    fun rentClusterKeepsOnlyBookingKeysAndAFailureIsAnError() = runBlocking {
        // The filter carries prc and rgn as well as cat and bkcl; the booking branch is expected
        // to drop prc and rgn.
        val result = interactor().getAdverts(
            PageNumberRef(1), mapOf("cat" to "25000", "bkcl" to "3", "prc" to "r:1,2", "rgn" to "5"), listOf(7L),
            "uid-2", RudderMap()
        )

        // The booking branch's 500 comes back as an Error result rather than an exception out of
        // getAdverts.
        assertTrue(result is AdvertsInteractor.AdvertsResult.Error)
        val url = searches.single().requestUrl!!
        assertEquals("/booking/auth-bypass/v2/search", url.encodedPath)
        // Of the filter's keys only cat and bkcl remain, and size, page, aid and lang are added.
        assertEquals(setOf("size", "page", "cat", "bkcl", "aid", "lang"), url.queryParameterNames)
        assertEquals("v.or:7", url.queryParameter("aid"))
    }
}
