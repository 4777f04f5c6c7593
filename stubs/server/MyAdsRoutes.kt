// Part of the replacement backend (stubs/server, see ReplacementServer): My ads, the signed-in account's own
// adverts, answered from the adverts collection (adverts.json, the search API's wire form), whose "status" field
// (the search API's own: "active", or absent, is on the listing) holds each advert's state in the names of the
// app's MyAdStatus: active, pending_review, inactive, refused, deactivated, pending_slot, deleted.
// - GET /my-items/v1/account_get_published_count (MyAdsApiRewritten.getMyAdsCount): the account's count per tab.
// - GET /my-items/v1|v2/account_get_published?offset&limit&status (getMyAds/getMyAdsV2): the account's adverts of
//   that tab (limit is the end offset the app sends), newest first, as MyAd records (the advert's images as thumbs).
// - POST /bapi/account_delete_ad.json and account_activate_ad.json?ad_id= (MyAdsApiBlocket; ad_id is the list id,
//   or MND_/MNA_ and the ad id): the advert becomes deleted / active; an advert the server doesn't have (or not
//   the account's) answers the error label the app shows.
// - PUT /cre-api/myads/v1/ads/deactivate (DeactivationApi, body ad_id, reason, duration, comment): the advert is
//   deactivated (it leaves the listing), keeping its reason and date; unknown ad_id → 404.
// - GET /total-sales/v1/total (TotalSalesApi): the sum of the prices of the account's adverts deactivated as sold
//   on the site, by year of deactivation.
// All need a signed-in user (401 without one). The older bapi calls carry no token but the session id handed out
// at sign-in ("<account id>-…", as account_token): the account it names is the caller.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object MyAdsRoutes : Routes {

    const val ADVERTS = "adverts"

    /** The advert record's state field (the search API's "status"). */
    const val STATE = "status"

    private val tabs = listOf("active", "pending_slot", "inactive", "refused", "deactivated")

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        return when {
            path == "my-items/v1/account_get_published_count" && request.method == "GET" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val own = ownAdverts(data, account)
                val counters = JsonArray()
                tabs.forEach { tab ->
                    counters.add(JsonObject().apply {
                        addProperty("status", tab)
                        addProperty("value", own.count { tabOf(it) == tab })
                    })
                }
                jsonAnswer(JsonObject().apply {
                    addProperty("status", OK)
                    add("counters", counters)
                })
            }
            (path == "my-items/v1/account_get_published" || path == "my-items/v2/account_get_published") &&
                request.method == "GET" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val tab = request.query("status")?.lowercase()
                val matching = ownAdverts(data, account).filter { tabOf(it) == tab }
                    .sortedByDescending { it.text("list_time").orEmpty() }
                val offset = request.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val end = request.query("limit")?.toIntOrNull() ?: (offset + PAGE)
                val ads = JsonArray()
                matching.drop(offset).take((end - offset).coerceAtLeast(0)).forEach { ads.add(myAd(it, data)) }
                jsonAnswer(JsonObject().apply {
                    addProperty("status", OK)
                    addProperty("total", matching.size.toString())
                    addProperty("numperpage", PAGE.toString())
                    add("ads", ads)
                })
            }
            (path == "bapi/account_delete_ad.json" || path == "bapi/account_activate_ad.json") &&
                request.method == "POST" -> {
                val account = legacyAccount(request, data) ?: return unauthorized()
                val advert = request.query("ad_id")?.let { legacyAdvert(it, data) }
                    ?.takeIf { it.text("account_id") == data.accountId(account) && it.text(STATE) != DELETED }
                    ?: return jsonAnswer(JsonObject().apply {
                        addProperty("status", "ERROR")
                        addProperty("error_label", "Объявление не найдено")
                    })
                advert.addProperty(STATE, if (path.contains("delete")) DELETED else "active")
                jsonAnswer(JsonObject().apply { addProperty("status", OK) })
            }
            path == "cre-api/myads/v1/ads/deactivate" && request.method == "PUT" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
                val id = sent.text("ad_id")?.toBigDecimalOrNull()?.toLong()?.toString() ?: return emptyAnswer(400)
                val advert = data.find(ADVERTS, id, "ad_id")
                    ?.takeIf { it.text("account_id") == data.accountId(account) && it.text(STATE) != DELETED }
                    ?: return notFound()
                advert.addProperty(STATE, "deactivated")
                advert.addProperty("deactivation_reason", sent.text("reason").orEmpty())
                advert.addProperty("deactivated_at", OffsetDateTime.now().toString())
                jsonAnswer(JsonObject().apply {
                    addProperty("is_sold_on_site_feedback_allowed", false)
                    addProperty("is_zalrezo_feedback_allowed", false)
                })
            }
            path == "total-sales/v1/total" && request.method == "GET" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                totalSales(ownAdverts(data, account))
            }
            else -> null
        }
    }

    /** The account's adverts that still exist (not deleted). */
    private fun ownAdverts(data: ServerData, account: JsonObject): List<JsonObject> {
        val id = data.accountId(account)
        return data.records(ADVERTS).filter { it.text("account_id") == id && it.text(STATE) != DELETED }
    }

    /** The My ads tab an advert is listed under: the adverts on review are under "inactive". */
    private fun tabOf(advert: JsonObject): String = when (val state = advert.text(STATE) ?: "active") {
        "pending_review", "pending_review_after_edit", "pending_review_after_activation", "hidden" -> "inactive"
        else -> state
    }

    /** The caller of an older bapi call: its token, else the account its session id (account_token) names. */
    private fun legacyAccount(request: RecordedRequest, data: ServerData): JsonObject? =
        data.accountOf(request) ?: request.query("account_token")?.substringBefore('-')?.takeIf { it.isNotEmpty() }
            ?.let(data::account)

    /** The advert an older call names: its list id, or a prefixed (MND_, MNA_…) ad id. */
    private fun legacyAdvert(id: String, data: ServerData): JsonObject? =
        if (id.contains('_')) data.find(ADVERTS, id.substringAfterLast('_'), "ad_id") else data.find(ADVERTS, id, "list_id")

    /** An advert record in the wire form of MyAd. */
    fun myAd(advert: JsonObject, data: ServerData): JsonObject {
        val state = advert.text(STATE) ?: "active"
        val category = advert.text("category").orEmpty()
        val parent = category.toLongOrNull()?.let { (it / 1000 * 1000).toString() }.orEmpty()
        return JsonObject().apply {
            addProperty("ad_id", advert.text("ad_id"))
            addProperty("list_id", advert.text("list_id"))
            addProperty("action_id", "1")
            addProperty("ad_status", state)
            addProperty("db_status", if (state.startsWith("pending_review")) "inactive" else state)
            addProperty("subject", advert.text("subject"))
            addProperty("body", advert.text("body"))
            addProperty("category", category)
            addProperty("category_name", categoryName(data, category) ?: category)
            addProperty("category_parent", parent)
            addProperty("category_parent_name", categoryName(data, parent) ?: parent)
            addProperty("company_ad", if (advert.get("company_ad")?.takeIf { it.isJsonPrimitive }?.asString in setOf("true", "1")) 1 else 0)
            addProperty("currency", "BYN")
            addProperty("phone_hidden", "0")
            // MyAd reads its price with two more digits than the search API's kopecks
            advert.text("price_byn")?.takeIf { it.isNotEmpty() }?.let { addProperty("price", it + "00") }
            addProperty("price_suffix", "р.")
            addProperty("remuneration_type", advert.text("remuneration_type") ?: "1")
            advert.text("list_time")?.let(::legacyDate)?.let { addProperty("date", it) }
            addProperty("prolong_perm", 0)
            addProperty("activate_perm", if (state == "deactivated") 1 else 0)
            addProperty("delete_perm", 1)
            addProperty("link", advert.text("ad_link"))
            val thumbs = JsonArray()
            // each photo as a Thumb record: an rms one (the data's, or a posted advert's upload) loads by its path
            advert.getAsJsonArray("images")?.mapNotNull { it as? JsonObject }?.forEach { image ->
                thumbs.add(JsonObject().apply {
                    addProperty("image_id", image.text("id"))
                    addProperty("media_storage", image.text("media_storage"))
                    addProperty("path", image.text("path"))
                })
            }
            add("thumbs", thumbs)
        }
    }

    /** The total sales of the account: its adverts deactivated as sold on the site, by year of deactivation. */
    private fun totalSales(own: List<JsonObject>): MockResponse {
        val sold = own.filter { it.text(STATE) == "deactivated" && it.text("deactivation_reason") == "sold_on_site" }
        val byYear = sold.groupBy { it.text("deactivated_at").orEmpty().take(4) }
        fun sum(adverts: List<JsonObject>) = adverts.sumOf { it.text("price_byn")?.toLongOrNull() ?: 0L } / 100
        val years = JsonArray()
        byYear.toSortedMap().forEach { (year, adverts) ->
            years.add(JsonObject().apply {
                addProperty("year", year)
                addProperty("total", sum(adverts).toString())
            })
        }
        return jsonAnswer(JsonObject().apply {
            add("settings", JsonObject().apply { addProperty("show_total_sales", true) })
            add("total_sales", JsonObject().apply {
                add("byn", years)
                addProperty("total_byn", sum(sold).toString())
            })
        })
    }

    /** The Russian name of a category of the categories collection, by its id (null when it has none). */
    private fun categoryName(data: ServerData, id: String): String? = categoryLabel(data, id)?.let { it.text("ru") ?: it.text("by") }

    /** The name of a category (or subcategory) of the categories collection as {"ru", "by"}, or null. */
    fun categoryLabel(data: ServerData, id: String): JsonObject? {
        val categories = data.records("categories")
        val category = (categories + categories.flatMap { parent ->
            parent.getAsJsonArray("subcategories")?.mapNotNull { it as? JsonObject }.orEmpty()
        }).firstOrNull { it.text("id") == id } ?: return null
        return JsonObject().apply {
            addProperty("ru", category.text("name_ru") ?: category.text("name"))
            addProperty("by", category.text("name_by") ?: category.text("name"))
        }
    }

    /** An ISO date-time as the older My ads API writes it ("yyyy-MM-dd HH:mm:ss"). */
    private fun legacyDate(iso: String): String? = runCatching {
        LocalDateTime.from(OffsetDateTime.parse(iso)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }.getOrNull()

    private const val OK = "TRANS_OK"
    private const val DELETED = "deleted"
    private const val PAGE = 30
}
