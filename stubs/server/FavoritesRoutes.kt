// Part of the replacement backend (stubs/server, see ReplacementServer): the favourite adverts of each account
// (FavoritesApiNew, the API the app uses when the app settings give android_favourite_ads_version "2"), kept in the
// favorites collection (favorites.json: {"account_id", "ad_id", "added_at"} records) over the adverts collection.
// - GET /favourite-items/v1/account-favourite-items?cat&sort&limit: the account's favourite adverts that still
//   exist, in the search API's wire form ({"total", "ads", "pagination"}), of the category (or its parent) cat,
//   sorted by sort (dad.d: newest saved first, lst.d: newest listed, prc.a / prc.d: price), at most limit.
// - GET /favourite-items/v1/account-favourite-items-ids: their ad ids.
// - GET /favourite-items/v1/account-favourite-items-counter: their count, active count and count per category.
// - POST / DELETE /favourite-items/v1/favourite/{ad_id}: saves / removes one ({"account_id", "ad_id"}); an advert
//   the server doesn't have answers 404 with the error body.
// The sellers the account follows (SubscriptionsApi: the favourites' Sellers tab, the profile's and the ad view's follow buttons),
// kept in the follows collection (follows.json: {"account_id", "followed_id", "seen_at"} records):
// - GET /user-follow/v2/followings?cursor: a page of the followed accounts (UserResponse: name, ad count, their
//   newest active adverts, new_ads: those listed since the follower last saw the list; listing them marks them
//   seen), cursor: the next page's offset; GET /user-follow/v2/count: followers and followings;
//   GET /user-follow/v1/is_new_ads: whether a followed account listed an advert since it was last seen;
//   GET /user-follow/v1/is_follower/{account id}.
// - POST /user-follow/v2/follow and unfollow ({"account_id"}: the account's account_id or its secured id; the follow
//   keeps the account_id): an unknown account answers 404 with the error body.
// All need a signed-in user (401 without one).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object FavoritesRoutes : Routes {

    const val FAVORITES = "favorites"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        if (path.startsWith("user-follow/")) return follows(request, path, data)
        if (!path.startsWith("favourite-items/v1/")) return null
        val account = data.accountOf(request) ?: return unauthorized()
        val accountId = data.accountId(account)
        val toggle = match("favourite-items/v1/favourite/{ad_id}", path)
        return when {
            toggle != null && (request.method == "POST" || request.method == "DELETE") -> {
                val adId = toggle.getValue("ad_id")
                if (advert(data, adId) == null) return errorAnswer(404, "advert_not_found", "Объявление не найдено")
                data.remove(FAVORITES) { it.text("account_id") == accountId && it.text("ad_id") == adId }
                if (request.method == "POST") {
                    data.add(FAVORITES, JsonObject().apply {
                        addProperty("account_id", accountId)
                        addProperty("ad_id", adId.toLong())
                        addProperty("added_at", OffsetDateTime.now().toString())
                    })
                }
                jsonAnswer(JsonObject().apply {
                    addProperty("account_id", accountId)
                    addProperty("ad_id", adId)
                })
            }
            request.method != "GET" -> null
            path == "favourite-items/v1/account-favourite-items" -> {
                val category = request.query("cat")
                val adverts = saved(data, accountId)
                    .filter { (_, advert) -> category == null || advert.text("category") == category || parentOf(advert) == category }
                    .let { sort(it, request.query("sort")) }
                    .take(request.query("limit")?.toIntOrNull() ?: Int.MAX_VALUE)
                val ads = JsonArray()
                adverts.forEach { (_, advert) -> ads.add(wire(advert, accountId)) }
                jsonAnswer(JsonObject().apply {
                    addProperty("total", ads.size())
                    add("ads", ads)
                    add("pagination", JsonNull.INSTANCE)
                })
            }
            path == "favourite-items/v1/account-favourite-items-ids" -> {
                val ids = JsonArray()
                saved(data, accountId).forEach { (_, advert) -> ids.add(advert.text("ad_id")?.toLong()) }
                jsonAnswer(JsonObject().apply { add("ids", ids) })
            }
            path == "favourite-items/v1/account-favourite-items-counter" -> {
                val adverts = saved(data, accountId).map { it.second }
                val categories = JsonArray()
                adverts.groupBy { it.text("category").orEmpty() }.toSortedMap().forEach { (id, inCategory) ->
                    val label = MyAdsRoutes.categoryLabel(data, id) ?: return@forEach
                    categories.add(JsonObject().apply {
                        addProperty("category_id", id.toInt())
                        add("name", label)
                        addProperty("total", inCategory.size)
                        addProperty("total_active", inCategory.count(AdViewRoutes::onListing))
                    })
                }
                jsonAnswer(JsonObject().apply {
                    addProperty("total", adverts.size)
                    addProperty("total_active", adverts.count(AdViewRoutes::onListing))
                    add("categories", categories)
                })
            }
            else -> null
        }
    }

    /** An advert as the search API sends it to [accountId]. */
    private fun wire(advert: JsonObject, accountId: String) =
        advert.deepCopy().apply { addProperty("is_mine", advert.text("account_id") == accountId) }

    /** An advert of the data that still exists (not deleted), by its ad id. */
    private fun advert(data: ServerData, adId: String): JsonObject? =
        data.find(MyAdsRoutes.ADVERTS, adId, "ad_id")?.takeIf { it.text(MyAdsRoutes.STATE) != "deleted" }

    /** The account's favourites whose advert still exists, each with its advert. */
    private fun saved(data: ServerData, accountId: String): List<Pair<JsonObject, JsonObject>> =
        data.records(FAVORITES).filter { it.text("account_id") == accountId }
            .mapNotNull { favorite -> favorite.text("ad_id")?.let { advert(data, it) }?.let { favorite to it } }

    private fun parentOf(advert: JsonObject) = advert.text("category")?.toLongOrNull()?.let { (it / 1000 * 1000).toString() }

    private fun sort(list: List<Pair<JsonObject, JsonObject>>, sort: String?): List<Pair<JsonObject, JsonObject>> {
        val price = { pair: Pair<JsonObject, JsonObject> -> pair.second.text("price_byn")?.toLongOrNull() ?: Long.MAX_VALUE }
        return when (sort) {
            "prc.a" -> list.sortedBy(price)
            "prc.d" -> list.sortedByDescending { price(it).takeIf { p -> p != Long.MAX_VALUE } ?: -1 }
            "lst.d" -> list.sortedByDescending { it.second.text("list_time").orEmpty() }
            else -> list.sortedByDescending { it.first.text("added_at").orEmpty() }
        }
    }

    private fun follows(request: RecordedRequest, path: String, data: ServerData): MockResponse? {
        val account = data.accountOf(request) ?: return unauthorized()
        val accountId = data.accountId(account)
        val mine = data.records(FOLLOWS).filter { it.text("account_id") == accountId }
        return when {
            request.method == "POST" && (path == "user-follow/v2/follow" || path == "user-follow/v2/unfollow") -> {
                val followed = (request.json() as? JsonObject)?.text("account_id")
                    ?.let { data.accountByAnyId(it) }?.let(data::accountId)?.takeIf { it != accountId }
                    ?: return errorAnswer(404, "account_not_found", "Пользователь не найден")
                data.remove(FOLLOWS) { it.text("account_id") == accountId && it.text("followed_id") == followed }
                if (path.endsWith("/follow")) {
                    data.add(FOLLOWS, JsonObject().apply {
                        addProperty("account_id", accountId)
                        addProperty("followed_id", followed)
                        addProperty("seen_at", OffsetDateTime.now().toString())
                    })
                }
                emptyAnswer(204)
            }
            request.method != "GET" -> null
            path == "user-follow/v2/count" -> jsonAnswer(JsonObject().apply {
                addProperty("followers", data.records(FOLLOWS).count { it.text("followed_id") == accountId })
                addProperty("followings", mine.size)
            })
            path == "user-follow/v1/is_new_ads" -> jsonAnswer(JsonObject().apply {
                addProperty("is_new_ads", mine.any { newAds(data, it) > 0 })
            })
            match("user-follow/v1/is_follower/{id}", path) != null -> jsonAnswer(JsonObject().apply {
                addProperty("is_follower", mine.any { it.text("followed_id") == path.substringAfterLast('/') })
            })
            path == "user-follow/v2/followings" -> {
                val offset = request.query("cursor")?.toIntOrNull() ?: 0
                val page = mine.drop(offset).take(FOLLOWS_PAGE)
                val users = JsonArray()
                page.forEach { follow ->
                    val followed = data.account(follow.text("followed_id").orEmpty()) ?: return@forEach
                    val adverts = activeAdverts(data, data.accountId(followed))
                    val ads = JsonArray()
                    adverts.take(USER_ADS).forEach { ads.add(wire(it, accountId)) }
                    users.add(JsonObject().apply {
                        addProperty("id", data.accountId(followed))
                        addProperty("name", followed.text("params.name").orEmpty())
                        addProperty("company_ad", followed.text("params.company_ad") == "1")
                        addProperty("partner", followed.text("params.partner_type") == "1")
                        addProperty("ad_count", adverts.size)
                        add("ads", ads)
                        addProperty("new_ads", newAds(data, follow))
                    })
                    follow.addProperty("seen_at", OffsetDateTime.now().toString())
                }
                jsonAnswer(JsonObject().apply {
                    add("users", users)
                    if (offset + FOLLOWS_PAGE < mine.size) addProperty("cursor", offset + FOLLOWS_PAGE)
                })
            }
            else -> null
        }
    }

    /** The active adverts of an account, newest first. */
    private fun activeAdverts(data: ServerData, accountId: String): List<JsonObject> =
        data.records(MyAdsRoutes.ADVERTS).filter { it.text("account_id") == accountId && AdViewRoutes.onListing(it) }
            .sortedByDescending { it.text("list_time").orEmpty() }

    /** How many adverts the followed account listed since the follower last saw it. */
    private fun newAds(data: ServerData, follow: JsonObject): Int {
        val seen = follow.text("seen_at")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() } ?: return 0
        return activeAdverts(data, follow.text("followed_id").orEmpty()).count { advert ->
            advert.text("list_time")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }?.isAfter(seen) == true
        }
    }

    private const val FOLLOWS = "follows"
    private const val FOLLOWS_PAGE = 20
    private const val USER_ADS = 10
}
