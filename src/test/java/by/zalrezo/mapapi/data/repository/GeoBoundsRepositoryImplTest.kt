/*
 * Tests the region bounds repository against a mock server whose URL goes into the base URL system
 * property before each test and is cleared after it. One test checks that each bbox array maps to
 * X and Y ranges for both a region and an area inside it, and that a second call makes no new
 * request. The other checks that an HTTP 500 yields an error and that the next call fetches again
 * and succeeds.
 */
package by.zalrezo.mapapi.data.repository

import by.zalrezo.mapapi.backend.MapApi
import kotlinx.coroutines.runBlocking
import mapmodel.LocationInfo
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The map's zoom to a region: the bounds come from the static geocoder data on the configured
 * backend and are kept after the first success; a failed fetch is tried again.
 */
class GeoBoundsRepositoryImplTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Cleared so this test's server URL does not leak into later tests.
        System.clearProperty("api.base.url")
    }

    @Test
    fun `a region's box is read from the geocoder bounds as lon-lat pairs, fetched once`() = runBlocking {
        // Each bbox reads as [minX, minY, maxX, maxY], so region 7 spans X 27.4..27.7 and Y
        // 53.8..53.9.
        server.enqueue(MockResponse().setBody("""{"regions": {"7": {"bbox": [27.4, 53.8, 27.7, 53.9], "areas": {"9": {"bbox": [27.5, 53.85, 27.6, 53.88]}}}}}"""))
        val repository = GeoBoundsRepositoryImpl(MapApi.create(OkHttpClient()))

        val bounds = (repository.getLocation() as LocationInfo.Success).bounds
        val region = bounds.getRegionGeoBox("7")!!
        val area = bounds.getAreaGeoBox("7", "9")!!
        // A second call whose only purpose is the request count checked below, which stays at 1.
        repository.getLocation()

        assertEquals(listOf(53.8, 53.9, 27.4, 27.7), listOf(region.minY, region.maxY, region.minX, region.maxX))
        assertEquals(listOf(53.85, 53.88, 27.5, 27.6), listOf(area.minY, area.maxY, area.minX, area.maxX))
        assertEquals(1, server.requestCount)
        assertEquals("/yandex-geocoder/static/boundaries", server.takeRequest().path)
    }

    @Test
    fun `a failed fetch is an error and the next call asks again`() = runBlocking {
        // Replies are served in order: the first call gets the 500 and the retry gets an empty
        // region map.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"regions": {}}"""))
        val repository = GeoBoundsRepositoryImpl(MapApi.create(OkHttpClient()))

        assertTrue(repository.getLocation() is LocationInfo.Error)
        assertTrue(repository.getLocation() is LocationInfo.Success)
        assertEquals(2, server.requestCount)
    }
}
