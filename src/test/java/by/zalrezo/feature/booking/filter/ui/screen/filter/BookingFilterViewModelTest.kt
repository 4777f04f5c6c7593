/*
 * A Robolectric test builds the booking filter's view model through its Dagger component on real
 * repositories and stores. Every network path goes through one OkHttp client aimed at a
 * MockWebServer, whose root URL is set as the api.base.url property. The test sends actions and
 * pumps the main looper until state or collected effects change. It checks three saves: one
 * without a place, one with too short a range, and a valid one that makes a geocoder request and
 * stores the result.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.booking3.BookingEffect
import app.booking3.BookingFilterAction
import app.device.LocaleSource
import app.di4.BookingStorageModule
import app.network2.CallFactoryProvider
import app.resources.AndroidStringProvider
import booking.BookingModule
import booking.filter.di.BookingFilterDependencies
import booking.filter.di.DaggerBookingFilterComponent
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.catalog.backend.CatalogApi
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParametersRepositoryImpl
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.local.storage.core.models.BookingSuggest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.moshi.MoshiProvider
import okhttp3.Interceptor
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import suggest.AddressSuggest

/**
 * Robolectric runs with the plain Application, so the app's own application class is not created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingFilterViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Answers only the responses enqueued by the test; the request count shows whether the view
     * model called it.
     */
    private val server = MockWebServer()
    private val client = OkHttpClient()

    @Before
    fun start() {
        server.start()
        // Set in setup, before any API is created in the test body.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Every factory returns the same client and createCallFactory ignores the interceptors it is
     * given, so authorised and unauthorised calls alike reach the mock server unchanged.
     */
    private val network = object : CallFactoryProvider {
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    private val preferences = AppPreferences(app.getSharedPreferences("booking-test", Context.MODE_PRIVATE))
    private val moshi = MoshiProvider.create().createMoshi()
    /**
     * Shared by the component and by the assertions, so the test can read what Save stored.
     */
    private val filterStore = BookingStorageModule.provideBookingFilterStore(
        preferences, BookingStorageModule.provideBookingFilterSerializer(moshi)
    )

    // The booking filter graph on the app's own parts, as the router's BookingFilterActivity builds it.
    private fun viewModel(): BookingFilterViewModel {
        val dispatchers = DispatcherProvider()
        // The no-op initializer leaves filters as loaded; GlobalScope runs any work the Filters
        // object launches.
        val filters = Filters(
            ParametersRepositoryImpl(FiltersApi.FiltersProviderImpl(FiltersApi.createApi(client)), dispatchers),
            object : Filters.FilterInitializer {
                override suspend fun invoke(filter: Filter) {}
            },
            CatalogRepository(CatalogApi.create(client), dispatchers), GlobalScope, filterStore
        )
        val dependencies = object : BookingFilterDependencies {
            override fun bookingRepository() =
                BookingModule.provideBookingRepository(BookingModule.provideBookingApi(network), dispatchers)
            override fun bookingFilterRepository() = BookingFilterRepository(BookingModule.provideBookingHelper(), filters)
            override fun bookingFilterStore() = filterStore
            override fun bookingSearchHistoryStore() = BookingStorageModule.provideBookingSearchHistoryStore(
                preferences, BookingStorageModule.provideBookingSearchHistorySerializer(moshi)
            )
            override fun bookingSortStorage() = filters
            override fun dispatcherProvider() = dispatchers
            override fun localeSource() = LocaleSource.LocaleSources.russian
            override fun stringProvider() = AndroidStringProvider(app)
            // error() throws IllegalStateException, so the test fails if the screen ever asks for
            // a suggest repository.
            override fun suggestRepositorySelector() = error("the filter screen does not suggest")
            override fun yandexGeoCoderApi() = YandexGeoCoderApi.create(network)
        }
        // Built as the base filters with dates kept (isResetDates = false), the setup the test
        // comment describes.
        return DaggerBookingFilterComponent.factory().create(dependencies).filterScreen()
            .setFilterFlags(isBaseFilters = true, isResetDates = false)
            .create(BookingFilterViewModel::class.java)
    }

    /**
     * Pumps the main looper and checks the condition up to 1500 times, sleeping 10 ms between
     * checks (about 15 s at most). On timeout it returns quietly and leaves the failure to the
     * next assertion.
     */
    private fun await(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // The listing's base filters: saving asks for the place first and for at least two days, then
    // the chosen place is looked up, the filters are stored and the booking listing opens.
    @Test
    fun baseFiltersAreSavedWithThePlaceAndDates() {
        server.enqueue(MockResponse().setBody("""{"code": 0, "data": {"address": "Minsk", "region": 5, "area": 7, "search_tag": "minsk-tag"}}"""))
        val vm = viewModel()
        val effects = mutableListOf<BookingEffect>()
        // Unconfined collection appends each effect as soon as it is emitted; it starts before any
        // action, so no effect is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { effects += it } }
        // Waits for the options to load before the first action.
        await { vm.state.value.options.isNotEmpty() }
        val day = 86_400_000L
        val from = 1_900_000_000_000L

        // A three-day range without a place: Save only sets the validation flag.
        vm.handleAction(BookingFilterAction.SelectRange(from to from + 3 * day))
        vm.handleAction(BookingFilterAction.Save)
        await { vm.state.value.isValidation }
        assertTrue(vm.state.value.isValidation)

        vm.handleAction(BookingFilterAction.SelectAddress(AddressSuggest(addressTag = "minsk", address = "Minsk")))
        // A zero-length range (from to from): Save emits exactly one ShowError, and no request
        // reaches the server, so the range is checked before the place lookup.
        vm.handleAction(BookingFilterAction.SelectRange(from to from))
        vm.handleAction(BookingFilterAction.Save)
        await { effects.isNotEmpty() }
        assertTrue(effects.toString(), effects.single() is BookingEffect.ShowError)
        assertEquals(0, server.requestCount)

        // from + 3 × 86 400 000 ms gives a three-day range, which passes.
        vm.handleAction(BookingFilterAction.SelectRange(from to from + 3 * day))
        vm.handleAction(BookingFilterAction.Save)
        await { effects.size > 1 }
        assertEquals(BookingEffect.ShowBookingListing, effects.last())
        val geo = server.takeRequest()
        // Path and query come from the geocoder request; the address sent is the suggest's tag
        // "minsk", not its display text.
        assertEquals("/cre-api/yandex-geocoder/search/forward", geo.requestUrl!!.encodedPath)
        assertEquals("minsk", geo.requestUrl!!.queryParameter("address"))
        // The stored suggest pairs that tag with the search_tag from the enqueued body.
        assertEquals(BookingSuggest("minsk", "minsk-tag"), filterStore.value.suggest)
        // No guest action ran, so these are the store's starting guests.
        assertEquals(2, filterStore.value.guests.values.sum())
    }
}
