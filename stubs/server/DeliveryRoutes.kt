// Part of the replacement backend (stubs/server, see ReplacementServer): the delivery orders of the accounts
// (DeliveryApi), kept in the orders collection (orders.json: {"order_id", "buyer_id", "seller_id", "ad_id",
// "tracking_id", "offer_id", "current_status": {"name", "time"}, "seller": {"delivery_city", "provider_code"},
// "payment_details": {"type"}} records) over the adverts collection.
// - GET /cre-api/delivery/v2/orders/?type=buyer|seller&next_cursor: the signed-in account's orders as buyer or seller,
//   newest status first, a page of PAGE_SIZE; the cursor is the next page's offset. Each order carries its advert
//   ({"id", "category", "subject", "body", "image_id", "price": {"amount"}}, from adverts.json); an order whose
//   advert the server no longer has is left out. A type other than buyer / seller answers 400.
// Needs a signed-in user (401 without one).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object DeliveryRoutes : Routes {

    const val ORDERS = "orders"

    private const val PAGE_SIZE = 20

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        if (request.route.trimEnd('/') != "cre-api/delivery/v2/orders" || request.method != "GET") return null
        val account = data.accountOf(request) ?: return unauthorized()
        val accountId = data.accountId(account)
        val side = when (request.query("type")) {
            "buyer" -> "buyer_id"
            "seller" -> "seller_id"
            else -> return errorAnswer(400, "invalid_type", "Неизвестный тип заказов")
        }
        val orders = data.records(ORDERS)
            .filter { it.text(side) == accountId }
            .mapNotNull { order -> data.find("adverts", order.text("ad_id").orEmpty(), "ad_id")?.let { order to it } }
            .sortedByDescending { (order, _) -> OffsetDateTime.parse(order.text("current_status.time")) }
        val from = request.query("next_cursor")?.toIntOrNull()?.coerceIn(0, orders.size) ?: 0
        val to = minOf(from + PAGE_SIZE, orders.size)
        val page = JsonArray().apply { orders.subList(from, to).forEach { (order, ad) -> add(wire(order, ad)) } }
        return jsonAnswer(JsonObject().apply {
            add("orders", page)
            add("infinite_scroll", JsonObject().apply {
                addProperty("prev_cursor", if (from > 0) maxOf(0, from - PAGE_SIZE).toString() else null)
                addProperty("next_cursor", if (to < orders.size) to.toString() else null)
            })
        })
    }

    /** An order in the wire form of the app's orders.Order, with its advert. */
    private fun wire(order: JsonObject, ad: JsonObject) = order.deepCopy().apply {
        listOf("buyer_id", "seller_id", "ad_id").forEach { remove(it) }
        add("ad", JsonObject().apply {
            addProperty("id", ad.get("ad_id").asLong)
            addProperty("category", ad.text("category"))
            addProperty("subject", ad.text("subject"))
            addProperty("body", ad.text("body"))
            val image = ad.getAsJsonArray("images")?.firstOrNull()
            addProperty("image_id", if (image?.isJsonObject == true) image.asJsonObject.text("id").orEmpty() else image?.asString.orEmpty())
            add("price", JsonObject().apply { addProperty("amount", ad.get("price_byn")?.asLong) })
        })
    }
}
