/*
 * Checks the address picker view model against a MockWebServer, using the real use case,
 * repository, API and mapper chain. Each test queues canned JSON in the order the view model will
 * ask for it, then drives the view model with actions and text edits. The await helper pumps
 * Compose snapshot changes and the main looper's virtual clock until a condition on the request
 * count and the loading flag holds. Assertions therefore run only after the matching response has
 * reached the state. The server answers in queue order, so the enqueue order must match the order
 * of the calls.
 */
package by.zalrezo.feature.delivery.ui.addresspicker

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.delivery.DeliveryCity
import app.navigation.MyOrdersNavigator.AddressTarget
import app.resources.AndroidStringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.data.DeliveryAddressesRepository
import by.zalrezo.delivery.datasource.api.DeliveryAddressApi
import by.zalrezo.feature.delivery.ui.addresspicker.data.DeliveryAddressUseCase
import delivery.address.DeliveryAddressMapper
import model.DeliveryAddressPickerItem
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
import pickerstate.AddressPickerAction
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressPickerViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Set in every setup before a test builds its view model, because each test expects its
        // HTTP calls to reach this server.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    // As the delivery component builds it.
    private fun viewModel() = DeliveryAddressPickerViewModelFactory.newInstance(
        DeliveryAddressUseCase(
            DeliveryAddressesRepository(
                DeliveryAddressApi.create(OkHttpClient()),
                DeliveryAddressMapper(AndroidStringProvider(app))
            ),
            DispatcherProvider()
        )
    )

    // Runs the main looper's clock on (the search waits 300 ms after the last keystroke) until done.
    private fun await(done: () -> Boolean) {
        // The loop runs at most 1500 rounds, about 75 s of looper time and at least 15 s of real
        // sleep. If done never holds, the loop simply ends and the assertions that follow fail.
        repeat(1500) {
            // Pushes changes made to the global snapshot, such as the text set on the search form,
            // out to whatever observes them. Without this, an edit made outside a composition
            // might not reach the search.
            Snapshot.sendApplyNotifications()
            // Each round moves the clock 50 ms, so a 300 ms wait runs out after six rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real sleep gives work off the main looper, such as the HTTP round trip, time to
            // finish between rounds.
            Thread.sleep(10)
        }
    }

    /**
     * The mapper is expected to turn this into DeliveryCity("c1", "g. Minsk"), with the settlement
     * type put before the name.
     */
    private val cities = MockResponse().setBody("""{"cities": [{"id": "c1", "name": "Minsk", "region": "",
        "district": "", "village_council": "", "settlement_type": "g"}]}""")

    // The sheet starts the search, the typed text is searched among the cities; picking a city as the
    // street level clears the field and searches that city's streets.
    @Test
    fun typedTextIsSearchedAndASelectionSearchesTheNextLevel() {
        // Three answers in call order: the search started by ObserveSearch with an empty field,
        // the search for "Min", and the street search for the chosen city.
        server.enqueue(cities)
        server.enqueue(cities)
        server.enqueue(MockResponse().setBody("""{"result": [{"postcode": "220000",
            "addresses": [{"street": "Lenina", "street_type": "ul", "houses": ["1", "2"]}]}]}"""))
        val vm = viewModel()

        vm.handleAction(AddressPickerAction.ObserveSearch)
        // The test also waits for loading to clear, so that the first response is in the state
        // before typing starts.
        await { server.requestCount == 1 && !vm.state.value.loading }
        vm.state.value.searchForm.setTextAndPlaceCursorAtEnd("Min")
        // The second request comes only after the typed text has sat through the wait in looper
        // time.
        await { server.requestCount == 2 && !vm.state.value.loading }
        // Drops the initial search, so the next take returns the typed one; takeRequest hands out
        // requests in arrival order.
        server.takeRequest()
        val typed = server.takeRequest().requestUrl!!
        assertEquals("/delivery/v2/cities", typed.encodedPath)
        assertEquals("Min", typed.queryParameter("search"))
        val city = DeliveryCity("c1", "g. Minsk")
        assertEquals(listOf(DeliveryAddressPickerItem.Address(AddressTarget.City(city))), vm.state.value.suggestions)

        // A street-level target for the chosen city moves the picker from cities to that city's
        // streets.
        vm.handleAction(AddressPickerAction.AddressSelected(AddressTarget.Street(city = city)))
        await { server.requestCount == 3 && !vm.state.value.loading }
        val streets = server.takeRequest().requestUrl!!
        assertEquals("/delivery/v2/addresses", streets.encodedPath)
        assertEquals("c1", streets.queryParameter("city_id"))
        // The field is emptied on selection, so the street search starts from no text.
        assertEquals("", vm.state.value.searchForm.text.toString())
        // The street's name and type are joined: "Lenina" and "ul" become "Lenina, ul".
        assertEquals(listOf("Lenina, ul"), vm.state.value.suggestions.map { (it as DeliveryAddressPickerItem.Address).address.name })
    }

    // A failed search shows the error row; retry searches again and shows the answer.
    @Test
    fun failedSearchShowsErrorAndRetryRecovers() {
        // The 500 fails the first search, and the queued cities answer the retry.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(cities)
        val vm = viewModel()

        vm.handleAction(AddressPickerAction.ObserveSearch)
        await { server.requestCount == 1 && !vm.state.value.loading }
        // single() also checks that the error row is the only item shown.
        assertTrue(vm.state.value.suggestions.single() is DeliveryAddressPickerItem.Error)

        vm.handleAction(AddressPickerAction.Retry)
        await { server.requestCount == 2 && !vm.state.value.loading }
        // After the retry the lone suggestion is the city with id "c1", taken from the second
        // response.
        assertEquals("c1", ((vm.state.value.suggestions.single() as DeliveryAddressPickerItem.Address).address as AddressTarget.City).city.id)
    }
}
