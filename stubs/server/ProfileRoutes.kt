// Part of the replacement backend (stubs/server, see ReplacementServer): the profile, its settings and security, and
// the seller's public page. Every write changes the data, and later reads show it.
// - GET /accounts-mngt/v2/account/{id} (UserInfoApi.getUserInfo, id = account_id or the secured "id"): the account
//   record of accounts.json without its password, its ad_count counted from adverts.json (the account's adverts on
//   the listing: "status" absent or "active"), its feedback summary (received_count, overall_score) counted from the
//   feedbacks left for it (feedbacks.json), is_mine when it is the caller's own; unknown id → 404.
// - PATCH /accounts-mngt/v1|v2/account/settings/personal_info, contact_info, general_info, requisites,
//   payment_shipping, self_employed_info (AccountSettingsApi): the body's fields become the signed-in account's
//   "params" (the keys UserInfo reads; a list is joined with ","), so GET /accounts-mngt/v2/account shows them.
//   A blank "name" answers the error body BackendErrorParser reads.
// - POST /v1/auth/change_email (EmailChangeApi; current_email must be the account's) keeps a pending change with a
//   token (collection email_changes; the e-mail that would carry it isn't sent); GET /v1/auth/email/{token}/verify
//   makes it the account's e-mail; a malformed e-mail (AUT0008), a taken one (AUT0019) or an unknown token answer
//   the error body.
// - GET/PATCH /accounts-mngt/v1/account/settings/notifications (NotificationsSettingsApi): the topics and channels
//   of notification_settings.json, each channel switched as the account set it (collection notification_choices);
//   GET /notification-settings/v1/notifications/registration: that document's registration topics; PATCH
//   /accounts-mngt/v1/account/notifications (confirm, unsubscribe: topic ids) switches off their channels.
// - GET/PUT /related-items2user/v1/account-settings and /total-sales/v1/settings: the account's flags (collection
//   account_settings.json).
// - GET /bapi/account_info.json (the older profile editor's AccountApi): the caller's account, flat.
// - GET /promo-block/android_v2.json (the Profile tab's promo blocks, PromoApi): the blocks of menu_promo.json; the
//   app keeps those whose showType fits the account (signed out, private, company).
// - GET /v2/auth/signin/history?cursor= (AuthApi.getLoginHistory): the account's sign-ins of sessions.json created
//   before the cursor (epoch ms), newest first, 10 a page, with the next page's cursor while more remain.
// - GET /cre-api/yandex-geocoder/search/reverse?lat&lng (the shop address's geocoder map, YandexGeoCoderApi.reverse): the
//   house of geo_addresses.json nearest the point (within about 300 m), else the town; the region and town are those
//   of regions.json whose bbox holds the point; a point in no region → 404.
// All of them but the public account and the geocoder need a signed-in user (401 without one).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

object ProfileRoutes : Routes {

    private const val NOTIFICATIONS = "notification_settings"
    private const val CHOICES = "notification_choices"
    private const val SETTINGS = "account_settings"
    private const val SESSIONS = "sessions"
    private const val EMAIL_CHANGES = "email_changes"
    private const val PAGE = 10
    private const val HOUSES = "geo_addresses"
    private const val NEAR = 0.003 // degrees, about 300 m
    private const val PROMO = "menu_promo"

    private val settingsSections = setOf(
        "personal_info", "contact_info", "general_info", "requisites", "payment_shipping", "self_employed_info",
    )

    private val sessionTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        val method = request.method
        if (path == "cre-api/yandex-geocoder/search/reverse" && method == "GET") return reverseGeocode(request, data)
        if (path == "promo-block/android_v2.json" && method == "GET") return jsonAnswer(data.list(PROMO))
        match("accounts-mngt/v2/account/{id}", path)?.takeIf { method == "GET" }?.let {
            return publicAccount(it.getValue("id"), request, data)
        }
        val section = path.removePrefix("accounts-mngt/v1/account/settings/").removePrefix("accounts-mngt/v2/account/settings/")
        val mine = when {
            method == "PATCH" && section != path && section in settingsSections -> true
            path == "v1/auth/change_email" && method == "POST" -> true
            path == "accounts-mngt/v1/account/settings/notifications" -> true
            path == "notification-settings/v1/notifications/registration" && method == "GET" -> true
            path == "accounts-mngt/v1/account/notifications" && method == "PATCH" -> true
            path == "related-items2user/v1/account-settings" || path == "total-sales/v1/settings" -> method != "POST"
            path == "v2/auth/signin/history" && method == "GET" -> true
            else -> false
        }
        if (path == "bapi/account_info.json" && method == "GET") return legacyAccountInfo(request, data)
        val token = match("v1/auth/email/{token}/verify", path)?.takeIf { method == "GET" }
        if (!mine && token == null) return null
        val account = data.accountOf(request) ?: return unauthorized()
        if (token != null) return verifyEmail(account, token.getValue("token"), data)
        val id = data.accountId(account)
        return when {
            section != path && section in settingsSections -> saveSettings(account, request)
            path == "v1/auth/change_email" -> changeEmail(account, request, data)
            path == "accounts-mngt/v1/account/settings/notifications" && method == "GET" ->
                jsonAnswer(notificationSettings(id, data))
            path == "accounts-mngt/v1/account/settings/notifications" && method == "PATCH" -> {
                val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
                val channel = sent.text("id") ?: return emptyAnswer(400)
                if (channels(data).none { it.text("id") == channel }) return notFound()
                choose(id, channel, sent.get("enable")?.asBoolean == true, data)
                emptyAnswer(204)
            }
            path == "notification-settings/v1/notifications/registration" -> jsonAnswer(JsonObject().apply {
                add("info", data.document(NOTIFICATIONS).get("info"))
                add("notifications", data.document(NOTIFICATIONS).get("registration") ?: JsonArray())
            })
            path == "accounts-mngt/v1/account/notifications" -> {
                val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
                val off = sent.getAsJsonArray("unsubscribe")?.map { it.asString }.orEmpty()
                registrationTopics(data).filter { it.text("id") in off }.forEach { topic ->
                    topic.getAsJsonArray("channels")?.forEach { choose(id, it.asString, false, data) }
                }
                emptyAnswer(204)
            }
            path == "v2/auth/signin/history" -> loginHistory(id, request.query("cursor")?.toLongOrNull(), data)
            else -> flags(path, id, request, data)
        }
    }

    /**
     * The place at a point as the geocoder answers it ({"code", "data": GeoObject}): the nearest house of the data
     * when one is near, else the town (or region) whose bbox ([west, south, east, north]) holds the point.
     */
    private fun reverseGeocode(request: RecordedRequest, data: ServerData): MockResponse {
        val lat = request.query("lat")?.toDoubleOrNull() ?: return emptyAnswer(400)
        val lng = request.query("lng")?.toDoubleOrNull() ?: return emptyAnswer(400)
        fun JsonElement.holds() = asJsonArray.map { it.asDouble }.let { (w, s, e, n) -> lng in w..e && lat in s..n }
        val region = data.records("regions").firstOrNull { it.get("bbox").holds() } ?: return notFound()
        val town = region.getAsJsonArray("municipalities")?.map { it.asJsonObject }?.firstOrNull { it.get("bbox").holds() }
        fun distance(house: JsonObject) = house.getAsJsonArray("point").let { Math.hypot(it[0].asDouble - lng, it[1].asDouble - lat) }
        val house = data.records(HOUSES).minByOrNull(::distance)?.takeIf { distance(it) <= NEAR }
        return jsonAnswer(JsonObject().apply {
            addProperty("code", 200)
            add("data", JsonObject().apply {
                addProperty("address", house?.text("address") ?: (town ?: region).text("name_ru"))
                addProperty("kind", if (house != null) "house" else if (town != null) "locality" else "province")
                addProperty("region", region.text("id")!!.toInt())
                town?.let { addProperty("area", it.text("id")!!.toInt()) }
                add("coordinates", JsonObject().apply { add("point", house?.get("point") ?: JsonArray().apply { add(lng); add(lat) }) })
            })
        })
    }

    /** Another account as its public page shows it (or the caller's own, marked is_mine). */
    private fun publicAccount(id: String, request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountByAnyId(id) ?: return notFound()
        val accountId = data.accountId(account)
        val answer = StartRoutes.publicAccount(account)
        answer.addProperty("ad_count", data.records("adverts").count { advert ->
            advert.text("account_id") == accountId && AdViewRoutes.onListing(advert)
        })
        // its score counts the feedbacks left for it, as RatingsRoutes keeps it when one is left
        RatingsRoutes.summarize(data, accountId, answer.getAsJsonObject("feedback") ?: JsonObject().also { answer.add("feedback", it) })
        answer.addProperty("is_mine", data.accountOf(request)?.let(data::accountId) == accountId)
        return jsonAnswer(answer)
    }

    /**
     * The older profile editor's account (AccountApi.getAccount): the caller's record flat, its params beside its
     * account's id, e-mail and phone. The caller is the token's account, else the one its session id names.
     */
    private fun legacyAccountInfo(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request)
            ?: request.query("account_token")?.substringBefore('-')?.let(data::account)
            ?: return unauthorized()
        return jsonAnswer(JsonObject().apply {
            params(account).entrySet().forEach { (key, value) -> add(key, value) }
            addProperty("account_id", data.accountId(account).toLong())
            addProperty("email", account.text("account.email"))
            account.text("account.phone")?.let { addProperty("verified_phone", it) }
        })
    }

    private fun params(account: JsonObject): JsonObject =
        account.getAsJsonObject("params") ?: JsonObject().also { account.add("params", it) }

    /** One section of the account's settings: each field sent becomes the account's param of that name. */
    private fun saveSettings(account: JsonObject, request: RecordedRequest): MockResponse {
        val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
        if (sent.has("name") && sent.text("name").isNullOrBlank()) {
            return errorAnswer(400, "name_empty", "Name must not be empty")
        }
        val params = params(account)
        for ((key, value) in sent.entrySet()) {
            when {
                value.isJsonNull -> params.remove(key)
                value.isJsonArray -> params.addProperty(key, value.asJsonArray.joinToString(",") { it.asString })
                value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> params.addProperty(key, if (value.asBoolean) "1" else "0")
                value.isJsonPrimitive -> params.addProperty(key, value.asString)
            }
        }
        return emptyAnswer(204)
    }

    private fun changeEmail(account: JsonObject, request: RecordedRequest, data: ServerData): MockResponse {
        val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
        val email = sent.text("email")?.trim().orEmpty()
        if (!sent.text("current_email").equals(account.text("account.email"), ignoreCase = true)) {
            return errorAnswer(400, "wrong_current_email", "The current e-mail is not the account's")
        }
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            return errorAnswer(400, "AUT0008", "Invalid e-mail")
        }
        if (data.accountByLogin(email) != null) return errorAnswer(409, "AUT0019", "This e-mail is taken")
        data.add(EMAIL_CHANGES, JsonObject().apply {
            addProperty("account_id", data.accountId(account))
            addProperty("email", email)
            addProperty("token", UUID.randomUUID().toString().replace("-", ""))
        })
        return emptyAnswer(204)
    }

    private fun verifyEmail(account: JsonObject, token: String, data: ServerData): MockResponse {
        val change = data.find(EMAIL_CHANGES, token, "token")?.takeIf { it.text("account_id") == data.accountId(account) }
            ?: return errorAnswer(404, "token_not_found", "Unknown or used link")
        val email = change.text("email").orEmpty()
        if (data.accountByLogin(email) != null) return errorAnswer(409, "AUT0019", "This e-mail is taken")
        data.remove(EMAIL_CHANGES) { it.text("token") == token }
        account.getAsJsonObject("account").addProperty("email", email)
        params(account).addProperty("email", email)
        return jsonAnswer(JsonObject().apply { addProperty("email", email) })
    }

    private fun channels(data: ServerData): List<JsonObject> =
        data.document(NOTIFICATIONS).getAsJsonArray("settings")?.flatMap { topic ->
            topic.asJsonObject.getAsJsonArray("channels").map { it.asJsonObject }
        }.orEmpty()

    private fun registrationTopics(data: ServerData): List<JsonObject> =
        data.document(NOTIFICATIONS).getAsJsonArray("registration")?.map { it.asJsonObject }.orEmpty()

    private fun choose(accountId: String, channel: String, enable: Boolean, data: ServerData) {
        data.remove(CHOICES) { it.text("account_id") == accountId && it.text("id") == channel }
        data.add(CHOICES, JsonObject().apply {
            addProperty("account_id", accountId)
            addProperty("id", channel.toLong())
            addProperty("enable", enable)
        })
    }

    /** The notification topics, each channel as the account switched it (else as the document gives it). */
    private fun notificationSettings(accountId: String, data: ServerData): JsonObject {
        val answer = data.document(NOTIFICATIONS).deepCopy()
        answer.remove("registration")
        val chosen = data.records(CHOICES).filter { it.text("account_id") == accountId }.associateBy { it.text("id") }
        answer.getAsJsonArray("settings")?.forEach { topic ->
            topic.asJsonObject.getAsJsonArray("channels").forEach { element ->
                val channel = element.asJsonObject
                chosen[channel.text("id")]?.let { channel.add("is_enable", it.get("enable")) }
            }
        }
        return answer
    }

    private fun loginHistory(accountId: String, cursor: Long?, data: ServerData): MockResponse {
        val sessions = data.records(SESSIONS)
            .filter { it.text("account_id") == accountId }
            .map { it to LocalDateTime.parse(it.text("created_at"), sessionTime).toInstant(ZoneOffset.UTC).toEpochMilli() }
            .filter { cursor == null || it.second < cursor }
            .sortedByDescending { it.second }
        val page = sessions.take(PAGE)
        return jsonAnswer(JsonObject().apply {
            add("history", JsonArray().apply {
                page.forEach { (session, _) -> add(session.deepCopy().apply { remove("account_id") }) }
            })
            if (sessions.size > PAGE) addProperty("cursor", page.last().second)
        })
    }

    /** The account's flags: personal recommendations and the total sales counter. */
    private fun flags(path: String, accountId: String, request: RecordedRequest, data: ServerData): MockResponse {
        val record = data.find(SETTINGS, accountId, "account_id")
            ?: data.add(SETTINGS, JsonObject().apply { addProperty("account_id", accountId.toLong()) })
        val recommendations = path.startsWith("related-items2user")
        if (request.method == "PUT") {
            val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
            val value: JsonElement? = if (recommendations) {
                sent.getAsJsonObject("account_settings")?.get("show_recommendations")
            } else {
                sent.get("show_total_sales")
            }
            if (value == null || !value.isJsonPrimitive) return emptyAnswer(400)
            record.add(if (recommendations) "show_recommendations" else "show_total_sales", value)
        }
        return if (recommendations) {
            jsonAnswer(JsonObject().apply {
                add("account_settings", JsonObject().apply {
                    add("show_recommendations", record.get("show_recommendations") ?: JsonPrimitive(true))
                })
            })
        } else {
            jsonAnswer(JsonObject().apply { add("show_total_sales", record.get("show_total_sales") ?: JsonPrimitive(true)) })
        }
    }
}
