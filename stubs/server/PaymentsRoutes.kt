// Part of the replacement backend (stubs/server, see ReplacementServer): paid promotion (VAS), payments, the
// wallet, saved cards, limit packages and the VAS history. Answers from vas_products.json (the paid services in the
// backend's NewProduct form, each with the server-only "categories" it is sold in: none = every category),
// vas_gateways.json (the ways to pay, NewPayment form, priced from the product; "product_types" they pay for),
// wallets.json (account_id, balance, exchange_rate), cards.json (the saved cards plus account_id), payments.json
// (the payments created: order_id, account_id, ad_id, product_id, gateway_id, type, price, status, created) and
// limit_packages.json (the accounts' limit packages).
// - GET vas/v2/products/{type}[/{ad id}] (VasApi): the products of that type sold in the advert's (or the given)
//   category, ad_info of the advert (404 for an unknown one); meta.wallet is the caller's wallet when meta=wallet.
// - GET vas/v2/gateways/{product id}: the ways to pay for it at its price, meta.wallet and meta.cards of the caller.
// - POST vas/v2/products/order (NewProductOrderBody): creates the payment, unpaid, and answers the checkout the
//   payment SDK is started with (order_id, payload.checkout), the ERIP bill's number (payload.code) or the SMS to
//   send (payload.text, payload.to); a charge the server would make itself (a saved card's token, the wallet) is
//   kept unpaid and refused (payment_not_taken). Another price than the gateway's, an unknown product or gateway:
//   refused. Nothing here marks a payment paid; only a paid payment promotes an advert
//   (none is, unless a test sets a payment's status to "paid").
// - GET fenva-tia/v2/transactions-history/{ad id}: the paid payments of one of the caller's adverts (VAS history);
//   GET my-items/v1/ad/{ad id}: that advert in the MyAd form My ads lists it in (MyAdsRoutes.myAd).
// - GET payment-gateway/v1/cards (is_expired once the month of the expiry has passed); DELETE .../card/{id}.
// - GET bapi/account_get_limit_packages.json?o=&expired=: the active or (expired=1) ended packages, ten a page.
// - GET v1/status, POST v1/account (auto bump, RaltaVioApi): the caller's auto bump status, kept in auto_bump (none
//   at start: "inactive"); GET vas/v1/orders/filter: the caller's paid orders of the given order_type (the auto bump
//   history: payments with an order_type), by advert and date, paged.
// - GET vas/v1/promos (VasApi.getVasPromos): the promo document vas_promos.json, "info" (My ads' banner) and
//   "welcome" (the screen the banner opens, AppNewsActivity: its paragraphs split at <br>, the discount).
// - GET vas/v1/products (VasApi.getMixedProducts, the VAS page shown once an ad is posted): the products of the
//   sub_types asked, sold in the category of the advert ad_id (404 for an unknown one) or of cat, in the v1 Product
//   form (the product's fields, each of its ways to pay at its price).
// - GET vas/v1/products/cabinet?cat= (the paid cabinet's packs, VasApi.getPacks): the products of type "pack" sold in
//   that category, in the v1 Product form, paid by card on a checkout page; POST v1/products/order
//   (PaidCabinetProductPayBody): creates the pack's payment, unpaid, and answers the checkout page's address
//   (payload.checkout_url); GET checkout/{order id}: that page, the stand-in of the payment provider's, which shows
//   the order unpaid and takes no payment.
// - GET zalrezo-card/v1/card/initialize (ZalrezoCardApi): "card_exists" when one of the caller's saved cards is of
//   type "zalrezo", else "created" with a new card_flow_id (the card issue's form opens), kept in card_flows with the
//   account; POST zalrezo-card/v1/user/identify: the identification of that flow's user by the bank (MSI) begins,
//   the answer is the address of the bank's identification page (msi_url); GET msi/{card flow id}: that page, a
//   stand-in, as the bank's identification can't be had; GET zalrezo-card/v1/card/check-status: the flow's status,
//   "active" while the identification is under way: nothing here identifies anybody, so it never becomes
//   "authorized" and the card is never ordered.
// All but the product lists (v2 and the VAS page's) need a signed-in user (401).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.YearMonth

object PaymentsRoutes : Routes {

    const val PRODUCTS = "vas_products"
    const val GATEWAYS = "vas_gateways"
    const val WALLETS = "wallets"
    const val CARDS = "cards"
    const val PAYMENTS = "payments"
    const val LIMIT_PACKAGES = "limit_packages"
    const val AUTO_BUMP = "auto_bump"
    const val CARD_FLOWS = "card_flows"
    const val PROMOS = "vas_promos"
    const val PACK = "pack"
    const val SMS_NUMBER = "7781"

    const val UNPAID = "unpaid"
    const val PAID = "paid"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        val get = request.method == "GET"
        match("vas/v2/products/{type}", path)?.takeIf { get }?.let { return products(request, data, it["type"]!!, null) }
        match("vas/v2/products/{type}/{ad}", path)?.takeIf { get }?.let {
            return products(request, data, it["type"]!!, it["ad"]!!)
        }
        match("vas/v2/gateways/{product}", path)?.takeIf { get }?.let { return gateways(request, data, it["product"]!!) }
        if (path == "vas/v2/products/order" && request.method == "POST") return order(request, data)
        if (path == "payment-gateway/v1/cards" && get) return cards(request, data)
        match("payment-gateway/v1/card/{id}", path)?.takeIf { request.method == "DELETE" }?.let {
            val account = data.accountOf(request) ?: return unauthorized()
            val removed = data.remove(CARDS) { c -> c.text("id") == it["id"] && c.text("account_id") == data.accountId(account) }
            return if (removed) emptyAnswer(200) else notFound()
        }
        if (path == "bapi/account_get_limit_packages.json" && get) return limitPackages(request, data)
        match("fenva-tia/v2/transactions-history/{ad}", path)?.takeIf { get }?.let { return history(request, data, it["ad"]!!) }
        match("my-items/v1/ad/{ad}", path)?.takeIf { get }?.let { return ownAdvert(request, data, it["ad"]!!) }
        if (path == "vas/v1/orders/filter" && get) return orders(request, data)
        if (path == "zalrezo-card/v1/card/initialize" && get) {
            // The Zalrezo card (ZalrezoCardApi): the account has one when a saved card of type "zalrezo" is its own.
            val account = data.accountOf(request) ?: return unauthorized()
            val id = data.accountId(account)
            val has = data.records(CARDS).any { it.text("account_id") == id && it.text("type") == "zalrezo" }
            val flow = JsonObject().apply {
                addProperty("card_flow_id", java.util.UUID.randomUUID().toString())
                addProperty("status", if (has) "card_exists" else "created")
            }
            if (!has) data.add(CARD_FLOWS, flow.deepCopy().apply { addProperty("account_id", id) })
            return jsonAnswer(flow)
        }
        if (path == "zalrezo-card/v1/user/identify" && request.method == "POST") {
            val account = data.accountOf(request) ?: return unauthorized()
            val body = request.json() as? JsonObject ?: return emptyAnswer(400)
            val flow = cardFlow(data, account, body.text("card_flow_id")) ?: return notFound()
            flow.add("user_info", body.get("user_info"))
            flow.addProperty("status", "active")
            return jsonAnswer(JsonObject().apply {
                add("user_identify", JsonObject().apply {
                    addProperty("msi_url", "${ReplacementServer.baseUrl().orEmpty()}msi/${flow.text("card_flow_id")}")
                })
            })
        }
        if (path == "zalrezo-card/v1/card/check-status" && get) {
            val account = data.accountOf(request) ?: return unauthorized()
            val flow = cardFlow(data, account, request.query("card_flow_id")) ?: return notFound()
            return jsonAnswer(JsonObject().apply { addProperty("status", flow.text("status")) })
        }
        match("msi/{flow}", path)?.takeIf { get }?.let {
            data.find(CARD_FLOWS, it["flow"]!!, "card_flow_id") ?: return notFound()
            return htmlPage("<p>The bank's identification (MSI) is not available on the replacement server: " +
                "nobody is identified here, and the card is not ordered.</p>")
        }
        if (path == "vas/v1/promos" && get) return jsonAnswer(data.document(PROMOS))
        if (path == "vas/v1/products" && get) return mixedProducts(request, data)
        if (path == "vas/v1/products/cabinet" && get) return packs(request, data)
        if (path == "v1/products/order" && request.method == "POST") return packOrder(request, data)
        match("checkout/{order}", path)?.takeIf { get }?.let { return checkoutPage(data, it["order"]!!) }
        if (path == "v1/status" && get || path == "v1/account" && request.method == "POST") return autoBump(request, data)
        return null
    }

    /** The account's wallet balance (the menu's count and auto bump's funds): 0 without a wallet. */
    fun balance(data: ServerData, accountId: String): java.math.BigDecimal =
        data.find(WALLETS, accountId, "account_id")?.text("balance")?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO

    /**
     * Auto bump of the caller's adverts (v1/status, v1/account): its status, "inactive" until the account turns it on.
     * Turned on with an empty wallet it is "paused" (auto bump is paid from the wallet).
     */
    private fun autoBump(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val id = data.accountId(account)
        if (request.method == "POST") {
            val wanted = (request.json() as? JsonObject)?.text("status")?.takeIf { it == "active" || it == "inactive" }
                ?: return PaidCabinetRoutes.codeError("wrong_status", "Unknown auto bump status")
            val balance = balance(data, id)
            data.remove(AUTO_BUMP) { it.text("account_id") == id }
            data.add(AUTO_BUMP, JsonObject().apply {
                addProperty("account_id", id)
                addProperty("status", if (wanted == "active" && balance.signum() <= 0) "paused" else wanted)
            })
        }
        return jsonAnswer(JsonObject().apply {
            addProperty("status", data.find(AUTO_BUMP, id, "account_id")?.text("status") ?: "inactive")
        })
    }

    /**
     * The caller's orders of the given order_type(s) and order_status (the auto bump history), optionally of one
     * advert and from/to a date (yyyy-MM-dd), newest first, paged by offset and limit.
     */
    private fun orders(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val types = request.queries("order_type")
        val from = request.query("date_from")?.takeIf { it.isNotEmpty() }
        val to = request.query("date_to")?.takeIf { it.isNotEmpty() }
        val matching = data.records(PAYMENTS).filter { p ->
            p.text("account_id") == data.accountId(account) && p.text("order_type") in types &&
                p.text("status") == request.query("order_status") &&
                request.query("ad_id").let { it == null || it == p.text("ad_id") } &&
                p.text("created")!!.take(10).let { day -> (from == null || day >= from) && (to == null || day <= to) }
        }.sortedByDescending { it.text("created") }
        val offset = request.query("offset")?.toIntOrNull() ?: 0
        val limit = request.query("limit")?.toIntOrNull() ?: 20
        return jsonAnswer(JsonObject().apply {
            addProperty("limit", limit)
            addProperty("offset", offset)
            addProperty("total", matching.size)
            add("orders", JsonArray().apply {
                matching.drop(offset).take(limit).forEach { p ->
                    add(JsonObject().apply {
                        add("products", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("ad_id", p.text("ad_id"))
                                addProperty("subject", p.text("ad_id")?.let { data.find(MyAdsRoutes.ADVERTS, it, "ad_id") }?.text("subject"))
                            })
                        })
                        addProperty("payment_amount", p.text("price"))
                        addProperty("balance", p.text("balance"))
                        addProperty("created_at", p.text("created"))
                    })
                }
            })
        })
    }

    /** The card issue [flowId] of [account], or null. */
    private fun cardFlow(data: ServerData, account: JsonObject, flowId: String?) =
        data.records(CARD_FLOWS).firstOrNull { it.text("card_flow_id") == flowId && it.text("account_id") == data.accountId(account) }

    /** A pack is paid on the payment provider's checkout page, which only a new card's payment has. */
    private fun packGateways(data: ServerData, pack: JsonObject) = gatewaysOf(data, pack).filter { it.text("type") == "card" }

    /** The paid cabinet's packs sold in the category cat, in the v1 Product form (gateways, the default one's index). */
    private fun packs(request: RecordedRequest, data: ServerData): MockResponse {
        data.accountOf(request) ?: return unauthorized()
        val category = request.query("cat") ?: return emptyAnswer(400)
        val packs = data.records(PRODUCTS).filter { it.text("type") == PACK && soldIn(it, category) }
        return jsonAnswer(JsonObject().apply {
            add("products", v1Products(packs) { packGateways(data, it) }.onEach { it.asJsonObject.addProperty("default_gateway_index", 0) })
        })
    }

    /** The VAS page's paid services: those of the sub_types asked, sold in the advert's (or cat's) category. */
    private fun mixedProducts(request: RecordedRequest, data: ServerData): MockResponse {
        val advert = request.query("ad_id")?.let { data.find(MyAdsRoutes.ADVERTS, it, "ad_id") ?: return notFound() }
        val category = advert?.text("category") ?: request.query("cat")
        val subTypes = request.queries("sub_type")
        val products = data.records(PRODUCTS).filter { product ->
            (subTypes.isEmpty() || product.text("sub_type") in subTypes) &&
                product.getAsJsonArray("categories")?.any { it.asString == category } != false
        }
        return jsonAnswer(JsonObject().apply {
            add("products", v1Products(products) { gatewaysOf(data, it) })
            add("ad_info", JsonObject().apply {
                addProperty("id", advert?.text("ad_id"))
                addProperty("category", category?.toLongOrNull())
                addProperty("subject", advert?.text("subject"))
            })
        })
    }

    /** [products] in the v1 Product form (ProductResponse): each with the ways to pay [gateways] gives, at its price. */
    private fun v1Products(products: List<JsonObject>, gateways: (JsonObject) -> List<JsonObject>) = JsonArray().apply {
        products.forEach { product ->
            add(publicProduct(product).apply {
                remove("default_gateway")
                // the icon's path on this server (which has no icons: it answers 404)
                getAsJsonObject("params")?.let { params ->
                    params.text("icon")?.let { params.addProperty("icon", ReplacementServer.baseUrl().orEmpty() + it) }
                }
                add("gateways", JsonArray().apply {
                    gateways(product).forEach { g ->
                        add(JsonObject().apply {
                            addProperty("payment_gateway_id", g.text("id"))
                            add("name", g.get("name"))
                            addProperty("type", g.text("type"))
                            addProperty("currency", "BYN")
                            addProperty("total_price", g.text("price"))
                            addProperty("price_label", "${g.text("price")} BYN")
                        })
                    }
                })
            })
        }
    }

    /**
     * A pack's order (PaidCabinetProductPayBody): a pack sold in the category, a way to pay it has, at its price. The
     * payment is kept unpaid and the answer is the checkout page's address.
     */
    private fun packOrder(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val body = request.json() as? JsonObject ?: return emptyAnswer(400)
        val category = body.text("category")
        val pack = body.text("product_id")?.let { data.find(PRODUCTS, it) }?.takeIf { it.text("type") == PACK && soldIn(it, category) }
            ?: return PaidCabinetRoutes.codeError("product_not_found", "Unknown pack")
        val gateway = packGateways(data, pack).firstOrNull { it.text("id") == body.text("selected_gateway.payment_gateway_id") }
            ?: return PaidCabinetRoutes.codeError("gateway_not_found", "Unknown way to pay")
        if (body.text("selected_gateway.total_price")?.toBigDecimalOrNull()?.compareTo(gateway.text("price")!!.toBigDecimal()) != 0) {
            return PaidCabinetRoutes.codeError("wrong_price", "The price has changed")
        }
        val orderId = data.nextId(PAYMENTS, "order_id").toString()
        data.add(PAYMENTS, JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("account_id", data.accountId(account))
            addProperty("category", category)
            addProperty("product_id", pack.text("id"))
            addProperty("gateway_id", gateway.text("id"))
            addProperty("type", gateway.text("type"))
            addProperty("price", gateway.text("price"))
            addProperty("status", UNPAID)
            addProperty("created", OffsetDateTime.now().withNano(0).toString())
        })
        return jsonAnswer(JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("status", UNPAID)
            add("payload", JsonObject().apply { addProperty("checkout_url", "${ReplacementServer.baseUrl().orEmpty()}checkout/$orderId") })
        })
    }

    /** The checkout page of an order (the payment provider's stand-in): what it is for, its price, and that it is unpaid. */
    private fun checkoutPage(data: ServerData, orderId: String): MockResponse {
        val payment = data.find(PAYMENTS, orderId, "order_id") ?: return notFound()
        val product = data.find(PRODUCTS, payment.text("product_id").orEmpty())
        return htmlPage("<h1>${product?.text("name.ru").orEmpty()}</h1><p>${payment.text("price")} BYN</p>" +
            "<p>Order $orderId: ${payment.text("status")}. No payment is taken here.</p>")
    }

    /** A web page of the server's own (the stand-ins of the bank's and the payment provider's pages). */
    private fun htmlPage(body: String): MockResponse =
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")

    /**
     * The caller's limit packages, ten a page (o = page, from 1): the active ones, or with expired=1 the ended ones. A
     * package whose date_end has passed is expired.
     */
    private fun limitPackages(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: request.query("account_token")?.substringBefore('-')?.let(data::account)
            ?: return unauthorized()
        val now = LocalDateTime.now()
        val wantExpired = request.query("expired") == "1"
        val page = (request.query("o")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val packages = data.records(LIMIT_PACKAGES).filter { it.text("account_id") == data.accountId(account) }
            .map { p -> p.deepCopy().apply {
                remove("account_id")
                val ended = LocalDateTime.parse(p.text("date_end")!!.replace(' ', 'T')).isBefore(now)
                addProperty("status", if (ended) "expired" else "active")
            } }
            .filter { (it.text("status") == "expired") == wantExpired }
            .sortedByDescending { it.text("date_start") }
        return jsonAnswer(JsonObject().apply {
            addProperty("status", "TRANS_OK")
            add("packages", JsonArray().apply { packages.drop((page - 1) * 10).take(10).forEach { add(it) } })
        })
    }

    /** The caller's saved cards; a card past the month of its expiry (month/year) is expired. */
    private fun cards(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        return jsonAnswer(JsonArray().apply {
            data.records(CARDS).filter { it.text("account_id") == data.accountId(account) }.forEach { card ->
                val (month, year) = card.text("expiration").orEmpty().split("/").map { it.toInt() }
                add(publicCard(card).apply { addProperty("is_expired", YearMonth.now().isAfter(YearMonth.of(year, month))) })
            }
        })
    }

    /** The paid services of one of the caller's adverts: its paid payments, newest first (an unpaid one is none). */
    private fun history(request: RecordedRequest, data: ServerData, adId: String): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val advert = data.find(MyAdsRoutes.ADVERTS, adId, "ad_id") ?: return notFound()
        if (advert.text("account_id") != data.accountId(account)) return notFound()
        val paid = data.records(PAYMENTS).filter { it.text("ad_id") == adId && it.text("status") == PAID }
            .sortedByDescending { it.text("created") }
        return jsonAnswer(JsonObject().apply {
            add("transactions_info", JsonArray().apply {
                paid.forEach { payment ->
                    val product = data.find(PRODUCTS, payment.text("product_id").orEmpty()) ?: return@forEach
                    val start = OffsetDateTime.parse(payment.text("created"))
                    val days = (product.text("params.vip") ?: product.text("params.bump"))?.toLongOrNull() ?: 1
                    add(JsonObject().apply {
                        addProperty("id", payment.text("order_id"))
                        addProperty("type", product.text("type"))
                        addProperty("sub_type", product.text("sub_type"))
                        add("name", product.get("name"))
                        add("params", product.get("params"))
                        addProperty("date_start", start.toString())
                        addProperty("date_end", start.plusDays(days).toString())
                        addProperty("is_active", start.plusDays(days).isAfter(OffsetDateTime.now()))
                        add("atoms", JsonArray())
                    })
                }
            })
        })
    }

    /** One of the caller's adverts in the my-items form (MyAd) that the VAS history heads its page with. */
    private fun ownAdvert(request: RecordedRequest, data: ServerData, adId: String): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val advert = data.find(MyAdsRoutes.ADVERTS, adId, "ad_id")?.takeIf { it.text("account_id") == data.accountId(account) }
            ?: return notFound()
        return jsonAnswer(MyAdsRoutes.myAd(advert, data))
    }

    private fun products(request: RecordedRequest, data: ServerData, type: String, adId: String?): MockResponse {
        val advert = adId?.let { data.find(MyAdsRoutes.ADVERTS, it, "ad_id") ?: return notFound() }
        val category = advert?.text("category") ?: request.query("category")
        val products = JsonArray()
        data.records(PRODUCTS).filter { it.text("type") == type && soldIn(it, category) }
            .filter { p -> request.query("product-id").let { it == null || it == p.text("id") } }
            .forEach { products.add(publicProduct(it)) }
        return jsonAnswer(JsonObject().apply {
            add("products", products)
            if (advert != null) add("ad_info", JsonObject().apply {
                addProperty("id", advert.text("ad_id"))
                addProperty("category", advert.text("category")?.toLongOrNull())
                addProperty("subject", advert.text("subject"))
            }) else if (category != null) add("ad_info", JsonObject().apply { addProperty("category", category.toLongOrNull()) })
            if (request.queries("meta").contains("wallet")) add("meta", meta(request, data, false))
        })
    }

    private fun gateways(request: RecordedRequest, data: ServerData, productId: String): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val product = data.find(PRODUCTS, productId) ?: return notFound()
        return jsonAnswer(JsonObject().apply {
            add("gateways", JsonArray().apply { gatewaysOf(data, product).forEach { add(it) } })
            add("meta", meta(request, data, true, account))
        })
    }

    /** The ways to pay for [product], each at the product's price. */
    private fun gatewaysOf(data: ServerData, product: JsonObject): List<JsonObject> = data.records(GATEWAYS)
        .filter { g -> g.getAsJsonArray("product_types")?.any { it.asString == product.text("type") } ?: true }
        .map { g ->
            g.deepCopy().apply {
                remove("product_types")
                addProperty("price", product.text("default_gateway.price"))
            }
        }

    private fun order(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val body = request.json() as? JsonObject ?: return emptyAnswer(400)
        val product = body.text("product_id")?.let { data.find(PRODUCTS, it) }
            ?: return PaidCabinetRoutes.codeError("product_not_found", "Unknown product")
        val gateway = gatewaysOf(data, product).firstOrNull { it.text("id") == body.text("gateway_id") }
            ?: return PaidCabinetRoutes.codeError("gateway_not_found", "Unknown way to pay")
        if (body.text("price")?.toBigDecimalOrNull()?.compareTo(gateway.text("price")!!.toBigDecimal()) != 0) {
            return PaidCabinetRoutes.codeError("wrong_price", "The price has changed")
        }
        val adId = body.text("ad_id")
        if (adId != null && data.find(MyAdsRoutes.ADVERTS, adId, "ad_id") == null) return notFound()
        val orderId = data.nextId(PAYMENTS, "order_id").toString()
        val price = gateway.text("price")!!
        data.add(PAYMENTS, JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("account_id", data.accountId(account))
            adId?.let { addProperty("ad_id", it) }
            addProperty("product_id", product.text("id"))
            addProperty("gateway_id", gateway.text("id"))
            addProperty("type", gateway.text("type"))
            addProperty("price", price)
            addProperty("status", UNPAID)
            addProperty("created", OffsetDateTime.now().withNano(0).toString())
        })
        // An ERIP payment is a bill the user pays at a bank under its number (the order id); until then it is unpaid.
        val payload = when {
            body.text("card_token") != null -> null
            gateway.text("type") == "card" -> JsonObject().apply { add("checkout", checkout(orderId, price, product)) }
            gateway.text("type") == "erip" -> JsonObject().apply { addProperty("code", orderId) }
            // An SMS payment: the text to send (the service word and the order id) and the short number to send it to.
            gateway.text("type") == "sms" -> JsonObject().apply {
                addProperty("text", "ZR $orderId")
                addProperty("to", SMS_NUMBER)
            }
            else -> null
        }
        // A charge the server itself would make (a saved card, the wallet) is not taken: the payment stays unpaid.
        payload ?: return PaidCabinetRoutes.codeError("payment_not_taken", "The payment was not taken")
        return jsonAnswer(JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("status", UNPAID)
            add("payload", payload)
        })
    }

    /** The payment SDK's checkout for an order: the amount in kopecks, the order id as its tracking id. */
    private fun checkout(orderId: String, price: String, product: JsonObject) = JsonObject().apply {
        addProperty("public_key", "replacement-server")
        addProperty("test", true)
        add("order", JsonObject().apply {
            addProperty("amount", price.toBigDecimal().movePointRight(2).toLong())
            addProperty("currency", "BYN")
            addProperty("description", product.text("name.ru"))
            addProperty("tracking_id", orderId)
            add("additional_data", JsonObject().apply { add("contract", JsonArray().apply { add("recurring") }) })
        })
        add("settings", JsonObject().apply {
            addProperty("auto_return", 0)
            addProperty("notification_url", "${ReplacementServer.baseUrl().orEmpty()}vas/v1/notification")
        })
    }

    /** meta: the caller's wallet (a signed-out caller's is empty) and, with [cards], the caller's saved cards. */
    private fun meta(request: RecordedRequest, data: ServerData, cards: Boolean, account: JsonObject? = data.accountOf(request)) =
        JsonObject().apply {
            val id = account?.let { data.accountId(it) }
            val wallet = id?.let { data.find(WALLETS, it, "account_id") }
            add("wallet", JsonObject().apply {
                addProperty("balance", wallet?.text("balance") ?: "0")
                addProperty("exchange_rate", wallet?.text("exchange_rate") ?: "1")
            })
            if (cards) add("cards", JsonArray().apply {
                data.records(CARDS).filter { it.text("account_id") == id }.forEach { add(publicCard(it)) }
            })
        }

    private fun soldIn(product: JsonObject, category: String?): Boolean {
        val categories = product.getAsJsonArray("categories") ?: return true
        return category == null || categories.any { it.asString == category }
    }

    private fun publicProduct(product: JsonObject) = product.deepCopy().apply {
        remove("categories")
        remove("days")
    }

    fun publicCard(card: JsonObject) = card.deepCopy().apply { remove("account_id") }
}
