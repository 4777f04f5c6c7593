// Part of the replacement backend (stubs/server, see ReplacementServer): the ad view and the complaint about an
// advert, answered from the adverts collection (adverts.json, the search API's wire form; "status" absent or
// "active" is on the listing), the accounts (accounts.json) and the complaints this file keeps.
// - GET search-api/v2/ads/{ad_id}/rendered: {"result": the advert}, marked is_mine for its seller; an unknown, deleted
//   or (for anyone but its seller) inactive advert answers 404.
// - GET search-api/v2/ads/{ad_id}/phone: {"phone": the seller's phone, digits only}, from the account's params.phone.
// - Similar adverts, each excluding the advert itself, only adverts on the listing, newest first: POST
//   similar-items/v1/related (the posted advert's category first, then the rest of its parent category); GET
//   search-incubator/similar/{id} (the same for the advert of that id; with cmp=1 only companies' adverts); GET
//   similar-items/v1/{id}/similar (for an advert no longer on the listing: the "ads" of its parent category).
//   GET related-items/v1/recommendation/{id} (the backend's machine-learned picks) has no model here: it answers no
//   adverts, so the app falls back to the similar adverts above, or for a company to the seller's other adverts (the
//   listing's search by account).
// - POST crm-api/ticket: keeps the complaint (ticket) in the complaints collection with the account that sent it and
//   the time; GET crm-api/ticket/ad/{ad_id}: 200 while the signed-in account (else the requester) has filed none
//   about the advert, else the backend's CRA0003 error; a second ticket about the same advert answers CRA0002.
//   Both answer 401 without a valid token.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object AdViewRoutes : Routes {

    const val COMPLAINTS = "complaints"

    private const val ADVERTS = ListingRoutes.ADVERTS

    private const val SIMILAR_SIZE = 20

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        val method = request.method
        match("search-api/v2/ads/{ad_id}/rendered", path)?.let { if (method == "GET") return advert(request, data, it.getValue("ad_id")) }
        match("search-api/v2/ads/{ad_id}/phone", path)?.let { if (method == "GET") return phone(data, it.getValue("ad_id")) }
        match("related-items/v1/recommendation/{ad_id}", path)?.let {
            if (method != "GET") return null
            data.find(ADVERTS, it.getValue("ad_id"), "ad_id") ?: return notFound()
            return jsonAnswer(JsonObject().apply { add("ads", JsonArray()) })
        }
        match("search-incubator/similar/{ad_id}", path)?.let {
            if (method != "GET") return null
            val ad = data.find(ADVERTS, it.getValue("ad_id"), "ad_id") ?: return notFound()
            val companies = request.query("cmp") == "1"
            return similarAnswer(similar(ad, data).filter { !companies || it.text("company_ad") == "true" })
        }
        match("similar-items/v1/{ad_id}/similar", path)?.let {
            if (method != "GET") return null
            val ad = data.find(ADVERTS, it.getValue("ad_id"), "ad_id") ?: return notFound()
            return similarAnswer(similar(ad, data))
        }
        if (path == "similar-items/v1/related" && method == "POST") {
            val ad = request.json() as? JsonObject ?: return emptyAnswer(400)
            return similarAnswer(similar(ad, data))
        }
        match("crm-api/ticket/ad/{ad_id}", path)?.let { if (method == "GET") return checkComplaint(request, data, it.getValue("ad_id")) }
        if (path == "crm-api/ticket" && method == "POST") return complain(request, data)
        return null
    }

    private fun advert(request: RecordedRequest, data: ServerData, id: String): MockResponse {
        val ad = data.find(ADVERTS, id, "ad_id") ?: return notFound()
        val me = data.accountOf(request)?.let { data.accountId(it) }
        val mine = me != null && ad.text("account_id") == me
        if (ad.text("status") == "deleted" || !(onListing(ad) || mine)) return notFound()
        return jsonAnswer(JsonObject().apply { add("result", ad.deepCopy().apply { addProperty("is_mine", mine) }) })
    }

    private fun phone(data: ServerData, id: String): MockResponse {
        val ad = data.find(ADVERTS, id, "ad_id") ?: return notFound()
        val phone = ad.text("account_id")?.let { data.account(it) }?.text("params.phone") ?: return notFound()
        // the wire form is digits only ("375291112233"; several joined by commas), which the app's formatter splits
        return jsonAnswer(JsonObject().apply { addProperty("phone", phone.filter(Char::isDigit)) })
    }

    /** Whether an advert is on the listing (no status, or "active"). */
    fun onListing(ad: JsonObject): Boolean = ad.text("status").let { it == null || it == "active" }

    /** The adverts on the listing like [ad]: its category first, then the rest of its parent category; newest first. */
    private fun similar(ad: JsonObject, data: ServerData): List<JsonObject> {
        val category = ad.text("category")?.toLongOrNull() ?: return emptyList()
        return data.records(ADVERTS)
            .filter { it.text("ad_id") != ad.text("ad_id") && onListing(it) }
            .filter { it.text("category")?.toLongOrNull()?.div(1000) == category / 1000 }
            .sortedWith(compareBy<JsonObject> { it.text("category")?.toLongOrNull() != category }
                .thenByDescending { it.text("list_time")?.let(OffsetDateTime::parse) })
            .take(SIMILAR_SIZE)
    }

    private fun similarAnswer(ads: List<JsonObject>): MockResponse = jsonAnswer(JsonObject().apply {
        add("ads", JsonArray().apply { ads.forEach { add(it.deepCopy().apply { addProperty("is_mine", false) }) } })
    })

    /** Who files a complaint: the signed-in account. */
    private fun complainant(request: RecordedRequest, data: ServerData): String? = data.accountOf(request)?.let { data.accountId(it) }

    private fun filed(data: ServerData, accountId: String, adId: String): Boolean =
        data.records(COMPLAINTS).any { it.text("account_id") == accountId && it.text("ad_id") == adId }

    private fun checkComplaint(request: RecordedRequest, data: ServerData, adId: String): MockResponse {
        val account = complainant(request, data) ?: return unauthorized()
        data.find(ADVERTS, adId, "ad_id") ?: return notFound()
        if (filed(data, account, adId)) return errorAnswer(400, "CRA0003", "A complaint about this advert is already filed")
        return emptyAnswer(200)
    }

    private fun complain(request: RecordedRequest, data: ServerData): MockResponse {
        val account = complainant(request, data) ?: return unauthorized()
        val ticket = request.json() as? JsonObject ?: return emptyAnswer(400)
        val adId = ticket.text("ad_id")?.toBigDecimalOrNull()?.toLong()?.toString() ?: return emptyAnswer(400)
        data.find(ADVERTS, adId, "ad_id") ?: return notFound()
        if (filed(data, account, adId)) return errorAnswer(400, "CRA0002", "Too many complaints about this advert")
        data.add(COMPLAINTS, ticket.deepCopy().apply {
            addProperty("id", data.nextId(COMPLAINTS))
            addProperty("ad_id", adId.toLong())
            addProperty("account_id", account)
            addProperty("created_at", OffsetDateTime.now().toString())
        })
        return emptyAnswer(201)
    }
}
