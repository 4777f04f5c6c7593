package by.zalrezo.feature.delivery.orders.content.interactor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.orders.content.model.OrderAdvert
import by.zalrezo.feature.delivery.orders.content.model.OrderItem
import by.zalrezo.feature.delivery.orders.content.model.OrderStatus
import by.zalrezo.search.moshi.AdsMoshiProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrdersInteractorTest {

    private val server = MockWebServer()
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun interactor(): MyOrdersInteractor {
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(AdsMoshiProvider.get().moshi()))
            .build()
            .create(DeliveryApi::class.java)
        return MyOrdersInteractor(api, OrderItem.Converter(resources, OrderAdvert.Converter(resources)))
    }

    private fun order(id: String, status: String, seller: String) = """
        {"order_id": "$id", "current_status": {"name": "$status", "time": "2026-03-01T10:15:00+03:00"},
         "ad": {"id": 7, "subject": "Bike", "image_id": "img", "price": {"amount": 1250}}$seller,
         "payment_details": {"type": "cod"}}"""

    // The seller's orders are asked for by type; each order keeps its status, provider and payment
    // method (what cancelling it asks for), and the cursor of the next page is kept.
    @Test
    fun sellerOrdersAreLoadedAndConverted() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"orders": [${order("o1", "IN_TRANSIT", """, "seller": {"delivery_city": "Minsk", "provider_code": "belpost"}""")},
                           ${order("o2", "SOMETHING_NEW", "")}],
                "infinite_scroll": {"next_cursor": "c2"}}"""
        ))

        val data = interactor().loadOrders(Type.SELLER)

        assertEquals("/delivery/v2/orders/?type=seller", server.takeRequest().path)
        val (first, second) = data.orders
        assertEquals(OrderStatus.IN_TRANSIT, first.status)
        assertEquals("belpost", first.provider)
        assertEquals("Minsk", first.deliveryCity)
        assertEquals("cod", first.paymentMethod)
        assertEquals("Bike", first.ad.subject)
        assertEquals("", first.ad.body)
        // A status the app doesn't know is shown as an exception; an order without a seller has no provider.
        assertEquals(OrderStatus.EXCEPTION, second.status)
        assertEquals("", second.provider)
        assertNull(second.deliveryCity)
        assertEquals("c2", data.nextPage)
    }
}
