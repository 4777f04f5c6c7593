package by.zalrezo.daldador.ui

import analytics.AnalyticsTracker
import analytics.params.AnalyticsEvent
import analytics2.FavoriteTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics5.AnalyticsLogger
import app.auth.AuthEventBus
import app.device.LocaleSource
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import auth4.LoginHandler
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.daldador.backend.FavoriteAdvertsApi
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository
import by.zalrezo.favorites.FavoritesCache
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.DefaultSearchRepository
import kotlinx.coroutines.GlobalScope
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
import uuid.UuidCache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteAdvertsVMTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private val listRequests = mutableListOf<RecordedRequest>()

    private fun ad(id: Long) = """{"ad_id": $id, "list_id": ${id + 100}, "account_id": "1", "is_mine": false,
        "ad_parameters": [], "account_parameters": [], "images": [], "subject": "Bike $id"}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/favourite-items/v1/account-favourite-items-counter") ->
                    MockResponse().setBody("""{"total": 2, "total_active": 2, "categories": []}""")
                request.path!!.startsWith("/favourite-items/v1/account-favourite-items-ids") ->
                    MockResponse().setBody("""{"ids": [11, 12]}""")
                request.path!!.startsWith("/favourite-items/v1/account-favourite-items") -> {
                    listRequests += request
                    MockResponse().setBody("""{"total": 2, "ads": [${ad(11)}, ${ad(12)}], "pagination": null}""")
                }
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

    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private fun viewModel(): FavoriteAdvertsVM {
        val preferences = AppPreferences(app.getSharedPreferences("favorites-test", Context.MODE_PRIVATE))
        val versionCheck = AppPreferencesCheck(preferences)
        val dispatchers = DispatcherProvider()
        val tracker = AnalyticsTracker(emptyList())
        val favoritesApi = FavoritesApi.create(client)
        val favoritesApiNew = FavoritesApiNew.create(client)
        val favorites = FavoritesRepository(
            favoritesApi, favoritesApiNew, FavoriteTracker(noMetrics, tracker), tracker, dispatchers,
            FavoritesCache(signedIn, favoritesApi, favoritesApiNew, versionCheck), versionCheck
        )
        val strings = AndroidStringProvider(app)
        val search = DefaultSearchRepository(
            SearchModule.provideSearchApi(network), SearchModule.provideSuggestionsApi(network),
            LocaleSource.LocaleSources.russian, favorites,
            SearchModule.provideCategoriesRepository(network, GlobalScope), preferences, versionCheck
        )
        val repository = FavoriteAdvertsRepository(
            search, FavoriteAdvertsApi.create(client), favoritesApiNew, versionCheck, favorites,
            ListingAdvert.Converter(strings), dispatchers, LocaleSource.LocaleSources.russian, strings
        )
        return FavoriteAdvertsVMFactory.newInstance(
            repository, favorites, versionCheck, signedIn, tracker, UuidCache(), preferences, AuthEventBus()
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The saved adverts page lists the account's favourites (all categories, newest saved first); a new
    // sorting loads the list again in that order and replaces the old pages instead of adding to them.
    @Test
    fun favouritesAreListedAndReloadedInTheChosenOrder() {
        val vm = viewModel()

        vm.loadAdverts()
        await { vm.screenState.value is FavoriteAdvertsVM.ScreenState.Data }
        val first = listRequests.single().requestUrl!!
        assertEquals(null, first.queryParameter("cat"))
        assertEquals("dad.d", first.queryParameter("sort"))
        val data = vm.screenState.value as FavoriteAdvertsVM.ScreenState.Data
        assertEquals(listOf(11L, 12L), data.listingAdverts.map { it.designData.advertId })
        assertEquals(listOf(true, true), data.listingAdverts.map { it.designData.isFavorite })

        vm.screenState.value = null
        vm.onSortingSelected("prc.a")
        await { vm.screenState.value is FavoriteAdvertsVM.ScreenState.Data }
        assertEquals("prc.a", listRequests.last().requestUrl!!.queryParameter("sort"))
        assertEquals(2, (vm.screenState.value as FavoriteAdvertsVM.ScreenState.Data).listingAdverts.size)
    }
}
