// Part of the replacement backend (stubs/server, see ReplacementServer): the paid cabinet of a company account.
// Answers from companies.json (the register of companies the backend checks a taxpayer number against: vat_number,
// name, address, email, phone) and paid_cabinet.json (the registrations: account_id and the company's profile).
// - POST company/verify (vat_number, bank_account, bank_name): the registered company of that number, or the error
//   CAB1001 (unknown number).
// - POST company/register: registers the verified company for the caller (CAB1004 for a number the register
//   doesn't hold or an account already registered); GET company/status then answers "registered" instead of "no".
// - GET bundle/list: the company's packs (PaymentsRoutes' pack payments of the caller): pending while unpaid, active
//   once paid until their days pass, then expired.
// All need a signed-in user (401).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object PaidCabinetRoutes : Routes {

    const val COMPANIES = "companies"
    const val REGISTRATIONS = "paid_cabinet"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route.trim()
        if (path !in setOf("company/verify", "company/register", "company/status", "bundle/list")) return null
        val account = data.accountOf(request) ?: return unauthorized()
        val id = data.accountId(account)
        return when {
            path == "company/status" && request.method == "GET" -> jsonAnswer(JsonObject().apply {
                addProperty("status", if (data.find(REGISTRATIONS, id, "account_id") != null) "registered" else "no")
            })
            path == "company/verify" && request.method == "POST" -> {
                val vat = (request.json() as? JsonObject)?.text("vat_number")?.trim()
                val company = vat?.let { data.find(COMPANIES, it, "vat_number") }
                    ?: return codeError("CAB1001", "Unknown taxpayer number")
                jsonAnswer(company.deepCopy().apply { addProperty("verified", true) })
            }
            path == "company/register" && request.method == "POST" -> {
                val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
                val company = sent.text("vat_number")?.let { data.find(COMPANIES, it, "vat_number") }
                if (company == null || data.find(REGISTRATIONS, id, "account_id") != null) {
                    return codeError("CAB1004", "The company could not be registered")
                }
                data.add(REGISTRATIONS, JsonObject().apply {
                    addProperty("account_id", id)
                    add("company", company)
                })
                jsonAnswer(company.deepCopy().apply { addProperty("verified", true) })
            }
            path == "bundle/list" && request.method == "GET" -> jsonAnswer(JsonObject().apply {
                add("bundles", JsonArray().apply { bundles(data, id).forEach { add(it) } })
            })
            else -> emptyAnswer(405)
        }
    }

    /** The packs of the account: the payments of its pack orders, newest first, in the bundle form. */
    private fun bundles(data: ServerData, accountId: String) = data.records(PaymentsRoutes.PAYMENTS)
        .filter { it.text("account_id") == accountId }.sortedByDescending { it.text("created") }
        .mapNotNull { payment ->
            val pack = data.find(PaymentsRoutes.PRODUCTS, payment.text("product_id").orEmpty())
                ?.takeIf { it.text("type") == PaymentsRoutes.PACK } ?: return@mapNotNull null
            val created = OffsetDateTime.parse(payment.text("created"))
            val ends = created.plusDays(pack.text("days")?.toLongOrNull() ?: 0)
            val category = payment.text("category").orEmpty()
            JsonObject().apply {
                addProperty("count", pack.text("params.item")?.toIntOrNull() ?: 0)
                add("name", pack.get("name"))
                addProperty("created_at", created.toString())
                addProperty("expired_at", ends.toString())
                addProperty("total_price", payment.text("price"))
                addProperty("payment_code", payment.text("order_id"))
                addProperty("status", when {
                    payment.text("status") != PaymentsRoutes.PAID -> "pending"
                    ends.isBefore(OffsetDateTime.now()) -> "expired"
                    else -> "active"
                })
                add("category", JsonObject().apply {
                    addProperty("id", category.toLongOrNull() ?: 0)
                    add("name", MyAdsRoutes.categoryLabel(data, category) ?: JsonObject())
                })
            }
        }

    /** A refusal in the shape the app's error parser reads: {"error": {code, message}} (its label is no text). */
    fun codeError(code: String, message: String): MockResponse = jsonAnswer(JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        })
    }, 400)
}
