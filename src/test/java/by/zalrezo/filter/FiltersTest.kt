/*
 * Builds the real Filters against a MockWebServer: its parameters repository, catalog repository
 * and a booking filter store kept in shared preferences. It takes the GENERAL filter built from
 * one canned taxonomy response. It then checks how SearchParamsBuilder turns the query strings
 * applied to that filter into search params. The builder and Filters share the same booking store.
 */
package by.zalrezo.filter

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di4.BookingStorageModule
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.backend.FiltersApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.moshi.MoshiProvider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiltersTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Set before any API is created in the test, since the test expects its calls to reach
        // this server.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // A search opened from a link is applied to the GENERAL filter, built on the base taxonomy (the
    // backend's currency parameter) with the app's own sort parameter, and turns back into the
    // listing's search params; relevance sorting without a text query falls back to the newest first.
    @Test
    fun appliedQueryBecomesSearchParams() = runBlocking {
        // The taxonomy holds one parameter, ref 7, named currency with url name "cur"; the sort
        // parameter is not in it.
        server.enqueue(MockResponse().setBody(
            """{"metadata": {"parameters": {"deduplication_key": "name",
                "refs": {"7": {"variation_id": 7, "name": "currency", "url_name": "cur", "type": "text"}},
                "rules": [{"rule": {}, "refs": [7]}]},
                "parameters_order": {"refs": {}, "rules": []}}}"""
        ))
        val client = OkHttpClient()
        val dispatchers = DispatcherProvider()
        // The booking filter store keeps its state in this preferences file.
        val preferences = AppPreferences(app.getSharedPreferences("filters-test", Context.MODE_PRIVATE))
        val bookingStore = BookingStorageModule.provideBookingFilterStore(
            preferences, BookingStorageModule.provideBookingFilterSerializer(MoshiProvider.create().createMoshi())
        )
        val filters = Filters(
            ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers),
            object : Filters.FilterInitializer {
                // A no-op initializer, so the filter holds only what the taxonomy and the applied
                // queries give it.
                override suspend fun invoke(filter: Filter) {}
            },
            CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, bookingStore
        )
        val builder = SearchParamsBuilder(bookingStore)
        // first() suspends until Filters emits the GENERAL filter, then takes that one value.
        val filter = filters.getFilter("GENERAL").first()

        // applyQuery takes a URL-style query string; both keys come back unchanged from the
        // builder.
        filter.applyQuery("query=bike&sort=scr.d")
        assertEquals("bike", builder.buildParams(filter)["query"])
        assertEquals("scr.d", builder.buildParams(filter)["sort"])

        // The second query replaces the first rather than merging with it: "query" is gone, and
        // "scr.d" turns into "lst.d".
        filter.applyQuery("sort=scr.d")
        assertEquals("lst.d", builder.buildParams(filter)["sort"])
        assertEquals(null, builder.buildParams(filter)["query"])
    }
}
