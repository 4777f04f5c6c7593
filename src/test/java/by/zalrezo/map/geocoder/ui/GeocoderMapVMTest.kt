/*
 * Drives the map geocoder view model against a local mock HTTP server. Each test queues one JSON
 * reply and builds the view model on the real geocoder and suggester repositories and a plain
 * OkHttp client. It then taps a point and pumps the Robolectric main looper until loading ends
 * before reading the published LiveData. start sets the base URL system property before any view
 * model is built, and the request path each test asserts shows the calls reaching the mock server.
 */
package by.zalrezo.map.geocoder.ui

import android.app.Application
import android.os.Looper
import app.network2.CallFactoryProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.OnlineSuggestSessionFactory
import by.zalrezo.geo.data.SuggestResponseMapper
import by.zalrezo.geo.data.YandexSuggesterRepository
import filter.state.GeoPoint
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeocoderMapVMTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own server and queued
     * replies never carry over.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // server.url needs the bound port, so the server is started on the line above before its
        // URL is taken.
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Every accessor returns the same OkHttpClient. Interceptors passed to createCallFactory are
     * not applied, so requests go out unchanged.
     */
    private val network = object : CallFactoryProvider {
        private val client = OkHttpClient()
        override val clientBuilder get() = client.newBuilder()
        override fun createCallFactory(vararg interceptors: Interceptor?) = client
        override val callFactory get() = client
        override val defaultCallFactory get() = client
        override val authCallFactory get() = client
        override val noAuthCallFactory get() = client
    }

    /**
     * Built inside each test, after start has set the base URL. Only the geocoder side gets the
     * network stub.
     */
    private fun viewModel() = GeocoderMapVM(
        GeoRepository(YandexGeoCoderApi.create(network), DispatcherProvider(), SuggestResponseMapper()),
        YandexSuggesterRepository(OnlineSuggestSessionFactory(), DispatcherProvider())
    )

    /**
     * Polls up to 1500 rounds, about 15 seconds of sleeps. Each round runs queued main-looper
     * tasks so posted LiveData values land, then returns once loading reads false. A null value
     * keeps it polling, and on timeout it returns quietly so the assertions fail instead.
     */
    private fun GeocoderMapVM.awaitLoaded() {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loadingLiveData.value == false) return
            Thread.sleep(10)
        }
    }

    // A tap on the map is geocoded backwards: its address replaces the search text, and the chosen
    // place is handed back with the tapped point, its region, area and at most three metro stations.
    @Test
    fun tappedPointIsGeocodedAndPublished() {
        // Four metro names are sent so that the cut to three shows in the details.
        server.enqueue(MockResponse().setBody(
            """{"code": 200, "data": {"address": "Minsk, Lenina 5", "region": 5, "area": 7, "tags": ["minsk"],
                "coordinates": {"point": [27.56, 53.9]},
                "components": {"coder_metro": ["a", "b", "c", "d"]}}}"""
        ))
        val vm = viewModel()

        // GeoPoint takes latitude first, which the query asserted below shows as
        // lat=53.9&lng=27.56.
        vm.onMapTap(GeoPoint(53.9, 27.56))
        vm.awaitLoaded()

        assertEquals("/cre-api/yandex-geocoder/search/reverse?lat=53.9&lng=27.56", server.takeRequest().path)
        assertEquals("Minsk, Lenina 5", vm.addressEventLiveData.value?.data)
        assertEquals(true, vm.hasSelectionLiveData.value)
        assertNull(vm.pointLiveData.value)
        // detailsLiveData is read only after publication is requested.
        vm.publishDetails()
        val details = vm.detailsLiveData.value!!
        // The reply's point is [27.56, 53.9], longitude first, while the details list latitude
        // first.
        assertEquals(listOf(53.9, 27.56), details.coordinates)
        // The numeric region and area ids in the JSON surface as strings.
        assertEquals("5", details.regionId)
        assertEquals("7", details.areaId)
        assertEquals(listOf("a", "b", "c"), details.subwayStations)
    }

    // A place the geocoder returns without a point is no selection: an error with no cause is shown.
    @Test
    fun placeWithoutPointIsAnError() {
        // This reply has an address but no coordinates.
        server.enqueue(MockResponse().setBody("""{"code": 200, "data": {"address": "Nowhere"}}"""))
        val vm = viewModel()

        vm.onMapTap(GeoPoint(1.0, 2.0))
        vm.awaitLoaded()

        // The error event exists but carries null data, and no selection flag is ever set.
        assertNull(vm.errorEvent.value!!.data)
        assertNull(vm.hasSelectionLiveData.value)
    }
}
