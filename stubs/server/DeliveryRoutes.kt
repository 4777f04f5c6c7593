// Part of the replacement backend (stubs/server, see ReplacementServer): the delivery orders of the accounts
// (DeliveryApi), kept in the orders collection (orders.json: {"order_id", "buyer_id", "seller_id", "ad_id",
// "tracking_id", "offer_id", "current_status": {"name", "time"}, "seller": {"delivery_city", "provider_code"},
// "payment_details": {"type"}} records) over the adverts collection.
// - GET /cre-api/delivery/v2/orders/?type=buyer|seller&next_cursor: the signed-in account's orders as buyer or seller,
//   newest status first, a page of PAGE_SIZE; the cursor is the next page's offset. Each order carries its advert
//   ({"id", "category", "subject", "body", "image_id", "price": {"amount"}}, from adverts.json); an order whose
//   advert the server no longer has is left out. A type other than buyer / seller answers 400.
// - GET /cre-api/delivery/v2/cancel-reasons/?type=buyer|seller&provider&method: the reasons of cancel_reasons.json
//   ({"key", "label", "comment_required", "type"} records) for that side.
// - DELETE /cre-api/delivery/v1/orders/{order_id} with {"reason", "comment"}: cancels an order of the account that
//   still awaits approval (its status becomes APPROVAL_CANCELED_BY_SELLER / _BY_BUYER, the reason and comment are kept
//   in "cancellation") and answers the order; an unknown order 404, a reason not offered to that side or a missing
//   comment the reason requires 400, an order past approval 409.
// - GET /delivery/v1/orders/count (OrdersCounterApi, the menu's counter) and /cre-api/delivery/v1/orders/count:
//   {"count"}: the account's orders as seller that await its approval (WAITING_APPROVAL).
// - GET /cre-api/delivery/v1/safe-deal (LanvoMexApi, the safe deal screen): {"user_data": {"activated"}}, the
//   account's safe deal, kept in safe_deals.json ({"account_id", "activated"} records; no record: off).
// - POST /cre-api/delivery/v1/safe-deal {"activated": true|false}: sets it and answers it as GET does; a body without
//   a boolean "activated" answers 400.
// All need a signed-in user (401 without one).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object DeliveryRoutes : Routes {

    const val ORDERS = "orders"

    private const val PAGE_SIZE = 20

    const val CANCEL_REASONS = "cancel_reasons"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val route = request.route.trimEnd('/')
        val cancel = match("cre-api/delivery/v1/orders/{id}", route)?.takeIf { request.method == "DELETE" }
        val mine = cancel != null || route == SAFE_DEAL || request.method == "GET" && route in setOf("cre-api/delivery/v2/orders",
            "cre-api/delivery/v2/cancel-reasons", "delivery/v1/orders/count", "cre-api/delivery/v1/orders/count")
        if (!mine) return null
        val accountId = data.accountOf(request)?.let { data.accountId(it) } ?: return unauthorized()
        return when {
            cancel != null -> cancel(request, data, accountId, cancel.getValue("id"))
            route == SAFE_DEAL -> safeDeal(request, data, accountId)
            route.endsWith("count") -> jsonAnswer(JsonObject().apply {
                addProperty("count", data.records(ORDERS).count {
                    it.text("seller_id") == accountId && it.text("current_status.name") == WAITING
                })
            })
            route.endsWith("cancel-reasons") -> jsonAnswer(JsonObject().apply {
                add("reasons", JsonArray().apply {
                    data.records(CANCEL_REASONS).filter { it.text("type") == request.query("type") }
                        .forEach { add(it.deepCopy().apply { remove("type") }) }
                })
            })
            else -> orders(request, data, accountId)
        }
    }

    private const val WAITING = "WAITING_APPROVAL"

    private const val SAFE_DEAL = "cre-api/delivery/v1/safe-deal"

    const val SAFE_DEALS = "safe_deals"

    private fun safeDeal(request: RecordedRequest, data: ServerData, accountId: String): MockResponse? {
        val record = data.records(SAFE_DEALS).firstOrNull { it.text("account_id") == accountId }
            ?: JsonObject().apply { addProperty("account_id", accountId.toInt()); addProperty("activated", false) }
        if (request.method == "POST") {
            val activated = request.json()?.takeIf { it.isJsonObject }?.asJsonObject?.get("activated")
                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                ?: return errorAnswer(400, "activated_required", "Не указано, включить ли безопасную сделку")
            if (data.records(SAFE_DEALS).none { it === record }) data.add(SAFE_DEALS, record)
            record.add("activated", activated)
        } else if (request.method != "GET") return null
        return jsonAnswer(JsonObject().apply {
            add("user_data", JsonObject().apply { add("activated", record.get("activated")) })
        })
    }

    private fun cancel(request: RecordedRequest, data: ServerData, accountId: String, orderId: String): MockResponse {
        val order = data.find(ORDERS, orderId, "order_id")
            ?.takeIf { it.text("seller_id") == accountId || it.text("buyer_id") == accountId } ?: return notFound()
        val side = if (order.text("seller_id") == accountId) "seller" else "buyer"
        val body = request.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val reason = data.records(CANCEL_REASONS).firstOrNull { it.text("type") == side && it.text("key") == body.text("reason") }
            ?: return errorAnswer(400, "invalid_reason", "Неизвестная причина отмены")
        val comment = body.text("comment")?.trim().orEmpty()
        if (reason.get("comment_required")?.asBoolean == true && comment.isEmpty()) {
            return errorAnswer(400, "comment_required", "Укажите причину отмены")
        }
        if (order.text("current_status.name") != WAITING) return errorAnswer(409, "not_cancellable", "Заказ уже нельзя отменить")
        order.add("current_status", JsonObject().apply {
            addProperty("name", "APPROVAL_CANCELED_BY_${side.uppercase()}")
            addProperty("time", OffsetDateTime.now().withNano(0).toString())
        })
        order.add("cancellation", JsonObject().apply {
            addProperty("reason", reason.text("key"))
            addProperty("comment", comment)
        })
        return jsonAnswer(order)
    }

    private fun orders(request: RecordedRequest, data: ServerData, accountId: String): MockResponse {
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
        listOf("buyer_id", "seller_id", "ad_id", "cancellation").forEach { remove(it) }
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
