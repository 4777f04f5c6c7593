/*
 * Checks that OrdersCounterRepository reads the orders count from the mock server's JSON and
 * requests the delivery service's count path.
 */
package by.zalrezo.counters.data

import by.zalrezo.orders.base.backend.OrdersCounterApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The menu's orders badge: the count comes from the delivery service on the configured backend.
 */
class OrdersCounterRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // Clears the base URL so no later test in the same JVM reaches this shut-down server.
        System.clearProperty("api.base.url")
    }

    @Test
    fun `the orders badge reads the count the delivery service gives`() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"count": 3}"""))
        // The answer is queued before the server starts, and the property is set before the API is
        // created.
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())

        val repository = OrdersCounterRepository(OrdersCounterApi.createApi(OkHttpClient()))

        assertEquals(3, repository.getOrdersCounter())
        assertEquals("/delivery/v1/orders/count", server.takeRequest().path)
    }
}
