// Part of the replacement backend (stubs/server, see ReplacementServer): online booking.
// - The menu's booking counters and host info (menu.backend.BookingApi, BookingRepository), over the bookings
//   collection (bookings.json: {"id", "ad_id", "guest_id", "host_id", "status"} records; none shipped, so every
//   count is 0) and the host records of booking_hosts (none shipped: no account hosts bookings online):
//   GET /booking/v2/orders/count: {"count"}: the signed-in account's bookings as a guest that are still "new";
//   GET /booking/v2/host/orders/count: {"count"}: the new bookings of the account's adverts as the host;
//   GET /booking/v2/host: {"host": the account's host record or null}. These need a signed-in user (401 without).
// - The ad view's booking calendar and the booking filter's price (adview.backend.advert.ZalrezoBookingApi,
//   booking.datasource.backend.api.BookingApi), over the bookable adverts of booking.json: {"ad_id",
//   "price_per_night", "guests_included", "extra_guest_per_night" (kopecks), "persons_max", "guest_groups",
//   "allow_pets", "min_days_for_rent", "busy_days_from_today": the days already taken, counted from the server's
//   today, so the shipped calendar never goes stale}:
//   GET /booking/v2/info/item/{ad} and /booking/auth-bypass/v2/info/item/{ad}: the advert's tariff, rental object and
//   its calendar from today for CALENDAR_DAYS days, each day {"id": "<ad>-<yyyy-MM-dd>", "status": "booked" |
//   "opened", "date", ...}; an advert that isn't bookable (or a missing one) 404.
//   POST /booking/auth-bypass/v3/booking/precalculate {"days", "check_out_day", "guests"}: the price of the stay. The
//   app sends the days after the check-in day up to the check-out day (in any order), so the stay's nights run from
//   the day before the earliest of them to the day before the latest of them and check_out_day; the total is each
//   night's price, for up to guests_included guests (infants and pets aside) plus extra_guest_per_night for each one
//   more: {"order": {"total"}}. A night already taken answers 409 with the error code BCKN_0300 (the filter's
//   "already booked"); no days, days of several adverts or an unknown day 400; more guests than persons_max, or pets
//   where none are allowed, 400.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate

object BookingRoutes : Routes {

    const val BOOKINGS = "bookings"
    const val HOSTS = "booking_hosts"
    const val BOOKABLE = "booking"

    /** How many days from today the calendar of an advert covers. */
    private const val CALENDAR_DAYS = 120L

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val route = request.route.trimEnd('/')
        if (request.method == "GET") {
            val item = match("booking/v2/info/item/{ad}", route) ?: match("booking/auth-bypass/v2/info/item/{ad}", route)
            if (item != null) return info(data.find(BOOKABLE, item.getValue("ad"), "ad_id") ?: return notFound())
        }
        if (request.method == "POST" && route == "booking/auth-bypass/v3/booking/precalculate") {
            return precalculate(request.json()?.asJsonObject ?: return errorAnswer(400, "bad_request", "No body"), data)
        }
        if (request.method != "GET" || route !in setOf("booking/v2/orders/count", "booking/v2/host/orders/count", "booking/v2/host")) return null
        val accountId = data.accountOf(request)?.let { data.accountId(it) } ?: return unauthorized()
        if (route == "booking/v2/host") {
            return jsonAnswer(JsonObject().apply { add("host", data.records(HOSTS).firstOrNull { it.text("account_id") == accountId }) })
        }
        val side = if (route.startsWith("booking/v2/host")) "host_id" else "guest_id"
        val count = data.records(BOOKINGS).count { it.text(side) == accountId && it.text("status") == "new" }
        return jsonAnswer(JsonObject().apply { addProperty("count", count) })
    }

    /** The days of the stay already taken: [busy_days_from_today] counted from today. */
    private fun busyDays(bookable: JsonObject): Set<LocalDate> =
        bookable.getAsJsonArray("busy_days_from_today")?.map { LocalDate.now().plusDays(it.asLong) }.orEmpty().toSet()

    private fun info(bookable: JsonObject): MockResponse {
        val adId = bookable.text("ad_id")
        val busy = busyDays(bookable)
        val days = JsonArray()
        for (offset in 0 until CALENDAR_DAYS) {
            val date = LocalDate.now().plusDays(offset)
            days.add(JsonObject().apply {
                addProperty("id", "$adId-$date")
                addProperty("status", if (date in busy) "booked" else "opened")
                addProperty("date", date.toString())
                add("prices", JsonObject())
                addProperty("min_days_for_rent", bookable.get("min_days_for_rent").asInt)
            })
        }
        return jsonAnswer(JsonObject().apply {
            add("tariff", JsonObject().apply { addProperty("price_min", bookable.get("price_per_night").asLong) })
            add("host", JsonObject())
            add("rental_object", JsonObject().apply {
                add("guest_groups", bookable.get("guest_groups"))
                addProperty("allow_pets", bookable.get("allow_pets").asBoolean)
                addProperty("persons_max", bookable.get("persons_max").asInt)
            })
            add("days", days)
        })
    }

    private fun precalculate(body: JsonObject, data: ServerData): MockResponse {
        // day ids are "<ad>-<yyyy-MM-dd>"
        val chosen = body.getAsJsonArray("days")?.map { it.asString }.orEmpty()
        val ids = chosen + listOfNotNull(body.text("check_out_day"))
        val days = ids.map { it.substringBefore('-') to runCatching { LocalDate.parse(it.substringAfter('-')) }.getOrNull() }
        val adId = days.map { it.first }.distinct().singleOrNull()
        if (chosen.isEmpty() || adId == null || days.any { it.second == null }) {
            return errorAnswer(400, "bad_request", "The stay's days are not given")
        }
        val bookable = data.find(BOOKABLE, adId, "ad_id") ?: return errorAnswer(400, "bad_request", "The advert takes no bookings")
        // the stay runs from the day before the earliest of the chosen days to the latest of them and check_out_day,
        // whatever their order
        val earliest = days.take(chosen.size).minOf { it.second!! }
        val latest = days.maxOf { it.second!! }
        val nights = generateSequence(earliest.minusDays(1)) { it.plusDays(1) }.takeWhile { it < latest }.toList()
        if (nights.any { it in busyDays(bookable) }) return errorAnswer(409, "BCKN_0300", "These dates are already booked")
        val guests = body.getAsJsonObject("guests") ?: JsonObject()
        fun count(type: String) = guests.get(type)?.asInt ?: 0
        val persons = count("adults") + count("teenagers") + count("children")
        if (persons + count("infants") > bookable.get("persons_max").asInt) {
            return errorAnswer(400, "bad_request", "More guests than the place takes")
        }
        if (count("pets") > 0 && !bookable.get("allow_pets").asBoolean) return errorAnswer(400, "bad_request", "No pets")
        val perNight = bookable.get("price_per_night").asLong +
            maxOf(0, persons - bookable.get("guests_included").asInt) * bookable.get("extra_guest_per_night").asLong
        return jsonAnswer(JsonObject().apply {
            add("order", JsonObject().apply { addProperty("total", perNight * nights.size) })
        })
    }
}
