// Part of the replacement backend (stubs/server, see ReplacementServer): the booking counters and host info of the
// menu (menu.backend.BookingApi, BookingRepository), over the bookings collection (bookings.json: {"id", "ad_id",
// "guest_id", "host_id", "status"} records; none shipped, so every count is 0) and the host records of booking_hosts
// (none shipped: no account hosts bookings online).
// - GET /booking/v2/orders/count: {"count"}: the signed-in account's bookings as a guest that are still "new".
// - GET /booking/v2/host/orders/count: {"count"}: the new bookings of the account's adverts as the host.
// - GET /booking/v2/host: {"host": the account's host record or null}.
// All need a signed-in user (401 without one).
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object BookingRoutes : Routes {

    const val BOOKINGS = "bookings"
    const val HOSTS = "booking_hosts"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val route = request.route.trimEnd('/')
        if (request.method != "GET" || route !in setOf("booking/v2/orders/count", "booking/v2/host/orders/count", "booking/v2/host")) return null
        val accountId = data.accountOf(request)?.let { data.accountId(it) } ?: return unauthorized()
        if (route == "booking/v2/host") {
            return jsonAnswer(JsonObject().apply { add("host", data.records(HOSTS).firstOrNull { it.text("account_id") == accountId }) })
        }
        val side = if (route.startsWith("booking/v2/host")) "host_id" else "guest_id"
        val count = data.records(BOOKINGS).count { it.text(side) == accountId && it.text("status") == "new" }
        return jsonAnswer(JsonObject().apply { addProperty("count", count) })
    }
}
