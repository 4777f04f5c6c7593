// Part of the replacement backend (stubs/server, see ReplacementServer): the basket (cart) of the ad view's buy
// button and the search widget's counter (BasketApi), kept in the carts collection (carts.json: {"id",
// "account_id", "items": [{"ad_id", "quantity"}]} records, none shipped) over the adverts collection.
// - GET /market/v1/cart?cart_id: that cart; without cart_id the signed-in account's cart (made on first ask), or a
//   new guest cart. Answers {"cart": {"account_id", "id", "items": [{"ad_id", "image", "images", "price" (the
//   advert's price_byn), "quantity", "shop_id" (the seller's account)}]}}.
// - POST /market/v1/cart/add {"ad_id", "cart_id", "quantity"}: puts the advert in the cart (quantity 1 unless given);
//   only an advert whose b2c_availability parameter is true or "1" (a market good) can be bought (else 400); an unknown advert 404.
// - POST /market/v1/cart/update {"ad_id", "cart_id", "quantity"}: sets the quantity (0 or less drops the item).
// - POST /market/v1/cart/remove {"ad_id", "cart_id"}, /clean {"cart_id"}: drops the item / every item (clean also
//   without a token: the sign-out sends it once the session is gone).
// - POST /market/v1/cart/merge {"cart_id"}: the guest cart becomes the signed-in account's (401 without one), taking
//   in the items of the cart the account had (the app keeps the cart id it had).
// Each answers the cart as GET does; an unknown cart_id answers 404; another account's cart 403.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object BasketRoutes : Routes {

    const val CARTS = "carts"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val route = request.route.trimEnd('/')
        if (!route.startsWith("market/v1/cart")) return null
        val accountId = data.accountOf(request)?.let { data.accountId(it) }
        if (route == "market/v1/cart" && request.method == "GET") {
            val id = request.query("cart_id")
                ?: return answer(cartOf(data, accountId) ?: newCart(data, accountId), data)
            return reachable(data, id, accountId) { answer(it, data) }
        }
        val action = route.removePrefix("market/v1/cart/").takeIf { request.method == "POST" } ?: return null
        val body = request.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val id = body.text("cart_id") ?: return errorAnswer(400, "cart_id_required", "Не указана корзина")
        // the app's sign-out cleans the account's cart once its session is gone: the cart's id is enough for that
        val asker = if (action == "clean" && accountId == null) data.find(CARTS, id)?.text("account_id") else accountId
        return reachable(data, id, asker) { cart ->
            val items = cart.getAsJsonArray("items")
            val adId = body.text("ad_id")
            val quantity = body.get("quantity")?.takeIf { !it.isJsonNull }?.asLong
            val item = items.map { it.asJsonObject }.firstOrNull { it.text("ad_id") == adId }
            when (action) {
                "add", "update" -> {
                    val ad = adId?.let { data.find("adverts", it, "ad_id") } ?: return@reachable notFound()
                    val buyable = ad.getAsJsonArray("ad_parameters")?.map { it.asJsonObject }
                        ?.any { it.text("p") == "b2c_availability" && it.get("v")?.asString in setOf("true", "1") } == true
                    if (!buyable) return@reachable errorAnswer(400, "not_available", "Товар нельзя купить онлайн")
                    val count = if (action == "add") (item?.get("quantity")?.asLong ?: 0) + (quantity ?: 1) else quantity ?: 1
                    if (count <= 0) items.remove(item) else (item ?: JsonObject().also {
                        it.addProperty("ad_id", ad.get("ad_id").asLong)
                        items.add(it)
                    }).addProperty("quantity", count)
                }
                "remove" -> item?.let { items.remove(it) } ?: return@reachable notFound()
                "clean" -> cart.add("items", JsonArray())
                "merge" -> {
                    val me = accountId ?: return@reachable unauthorized()
                    cartOf(data, me)?.takeIf { it !== cart }?.let { old ->
                        old.getAsJsonArray("items").forEach { items.add(it) }
                        data.remove(CARTS) { it === old }
                    }
                    cart.addProperty("account_id", me.toInt())
                }
                else -> return@reachable null
            }
            answer(cart, data)
        }
    }

    private fun cartOf(data: ServerData, accountId: String?): JsonObject? =
        accountId?.let { id -> data.records(CARTS).firstOrNull { it.text("account_id") == id } }

    private fun newCart(data: ServerData, accountId: String?) = data.add(CARTS, JsonObject().apply {
        val number = data.nextId(CARTS, "number")
        addProperty("id", "cart-$number")
        addProperty("number", number)
        addProperty("account_id", accountId?.toInt())
        add("items", JsonArray())
    })

    /** Runs [action] on the cart [id] when the request may use it: a guest cart, or the signed-in account's. */
    private fun reachable(data: ServerData, id: String, accountId: String?, action: (JsonObject) -> MockResponse?): MockResponse? {
        val cart = data.find(CARTS, id) ?: return notFound()
        val owner = cart.text("account_id")
        if (owner != null && owner != accountId) return if (accountId == null) unauthorized() else emptyAnswer(403)
        return action(cart)
    }

    private fun answer(cart: JsonObject, data: ServerData) = jsonAnswer(JsonObject().apply {
        add("cart", JsonObject().apply {
            add("account_id", cart.get("account_id"))
            addProperty("id", cart.text("id"))
            add("items", JsonArray().apply {
                cart.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
                    val ad = data.find("adverts", item.text("ad_id").orEmpty(), "ad_id") ?: return@forEach
                    val images = ad.getAsJsonArray("images")?.map { image ->
                        if (image.isJsonObject) image.asJsonObject.text("path").orEmpty() else image.asString
                    }.orEmpty()
                    add(JsonObject().apply {
                        addProperty("ad_id", ad.get("ad_id").asLong)
                        addProperty("image", images.firstOrNull())
                        add("images", JsonArray().apply { images.forEach { add(it) } })
                        addProperty("price", ad.get("price_byn")?.asInt)
                        add("quantity", item.get("quantity"))
                        addProperty("shop_id", ad.text("account_id"))
                    })
                }
            })
        })
    })
}
