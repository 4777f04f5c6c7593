// Part of the replacement backend (stubs/server, see ReplacementServer): posting and editing an ad (the ad
// insertion's AdvertInsertionApi and RMSUploaderApi).
// GET /insertion/v1/meta/bootstrap answers the insertion form (AdvertInsertionFormData: the taxonomy's parameters,
// rules and order) built from the data: the parent categories and, with ?parent=, that parent's categories from
// categories.json, with the parameters each category lists; the regions and their areas from regions.json; the
// common fields (title, description, price, photos, contacts) from insertion_form.json.
// POST /insertion/v1/processing/insert checks the sent ad against that form (a required field left empty answers
// the ADINS0001 error whose details name the field, as ApplyAdvertInteractor reads it) and adds the advert to the
// "adverts" collection, in the listing's record shape, for the signed-in seller; PUT
// /insertion/v1/processing/update/{id} changes the seller's own advert the same way; GET
// /insertion/v1/processing/load/{id} answers the advert's values as the form sends them (404 for an unknown id).
// POST /ads-images/v1/images keeps an uploaded photo (ServerData.storeUpload) and answers its path, which the
// advert's images then name. POST /sd/api/v1/predict_ui answers that nothing is spam. Each needs a signed-in user
// (401 otherwise). (The paid services the VAS page shows once an ad is posted come from PaymentsRoutes.)
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

object PostingRoutes : Routes {

    private const val FORM = "insertion_form"
    private const val ADVERTS = "adverts"
    private const val CATEGORIES = "categories"
    private const val REGIONS = "regions"

    // Variation ids of the parameters this part builds itself (the common fields of insertion_form.json keep theirs).
    private const val PARENT_CATEGORY_ID = 1L
    private const val CATEGORY_ID = 2L
    private const val REGION_ID = 3L
    private const val AREA_IDS = 100L
    private const val CATEGORY_PARAMS_IDS = 1000L

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        val method = request.method
        val known = path == "insertion/v1/meta/bootstrap" || path == "insertion/v1/processing/insert" ||
            path == "ads-images/v1/images" || path == "sd/api/v1/predict_ui" ||
            match("insertion/v1/processing/load/{id}", path) != null ||
            match("insertion/v1/processing/update/{id}", path) != null
        if (!known) return null
        val account = data.accountOf(request) ?: return unauthorized()
        match("insertion/v1/processing/load/{id}", path)?.let { if (method == "GET") return load(data, it.getValue("id")) }
        match("insertion/v1/processing/update/{id}", path)?.let {
            if (method == "PUT") return save(request, data, account, it.getValue("id"))
        }
        return when {
            path == "insertion/v1/meta/bootstrap" && method == "GET" ->
                jsonAnswer(bootstrap(data, request.query("parent")))
            path == "insertion/v1/processing/insert" && method == "POST" -> save(request, data, account, null)
            path == "ads-images/v1/images" && method == "POST" -> upload(request, data)
            path == "sd/api/v1/predict_ui" && method == "POST" ->
                jsonAnswer(JsonObject().apply { add("prediction", JsonObject().apply { addProperty("is_spam", false) }) })
            else -> emptyAnswer(405)
        }
    }

    //region the form

    /** The insertion form: with [parent], the categories of that parent; without, all of them. */
    fun bootstrap(data: ServerData, parent: String?): JsonObject {
        val form = data.document(FORM)
        val refs = JsonObject()
        val defaults = JsonArray()
        val order = JsonArray()
        val rules = JsonArray()
        fun put(param: JsonObject, inDefault: Boolean = true) {
            val id = param.text("variation_id")!!
            refs.add(id, param)
            order.add(id)
            if (inDefault) defaults.add(id.toLong())
        }
        val parents = Categories.parents(data)
        val categories = Categories.children(data, parent?.takeIf { id -> parents.any { it.id == id } })
        put(select(PARENT_CATEGORY_ID, "parent_category", "cat", label(data, "parent_category"), parents.map { it.id to it.labels }))
        put(select(CATEGORY_ID, "category", "cat", label(data, "category"), categories.map { it.id to it.labels }))
        val common = form.getAsJsonArray("parameters")?.map { it.asJsonObject }.orEmpty()
        // the photos head the form, the category's own parameters follow the title and description
        common.filter { it.text("name") in setOf("images", "subject", "body") }.forEach { put(it) }
        categories.forEachIndexed { index, category ->
            val ids = JsonArray()
            category.parameters.forEachIndexed { n, param ->
                val id = CATEGORY_PARAMS_IDS + index * 100 + n
                put(param.deepCopy().apply { addProperty("variation_id", id) }, inDefault = false)
                ids.add(id)
            }
            if (ids.size() > 0) rules.add(rule("category", category.id, ids))
        }
        common.filter { it.text("name") !in setOf("images", "subject", "body") }.forEach { put(it) }
        val regions = Regions.all(data)
        put(select(REGION_ID, "region", "rgn", label(data, "region"), regions.map { it.id to it.labels }))
        regions.forEachIndexed { index, region ->
            val id = AREA_IDS + index
            put(select(id, "area", "ar", label(data, "area"), region.areas.map { it.id to it.labels }), inDefault = false)
            rules.add(rule("region", region.id, JsonArray().apply { add(id) }))
        }
        rules.add(JsonObject().apply { add("refs", defaults) })
        val metadata = JsonObject().apply {
            add("parameters", JsonObject().apply {
                addProperty("deduplication_key", "name")
                add("refs", refs)
                add("rules", rules)
            })
            add("parameters_order", JsonObject().apply {
                add("refs", JsonObject().apply { add("form", order) })
                add("rules", JsonArray().apply { add(JsonObject().apply { addProperty("ref", "form") }) })
            })
        }
        return JsonObject().apply {
            add("ad_metadata", metadata)
            add("account_metadata", form.getAsJsonArray("account_metadata") ?: JsonArray())
        }
    }

    private fun select(id: Long, name: String, urlName: String, label: JsonObject, values: List<Pair<String, JsonElement?>>) =
        JsonObject().apply {
            addProperty("variation_id", id)
            addProperty("name", name)
            addProperty("url_name", urlName)
            addProperty("type", "int")
            addProperty("required", true)
            add("ui_component", JsonObject().apply { addProperty("type", "select") })
            add("labels", JsonObject().apply { add("name", label) })
            add("values", JsonArray().apply {
                values.forEach { (value, labels) ->
                    add(JsonObject().apply {
                        addProperty("value", value)
                        add("labels", labels)
                    })
                }
            })
        }

    /** The label the form gives a parameter this part builds (insertion_form.json's "labels"). */
    private fun label(data: ServerData, name: String): JsonObject =
        data.document(FORM).getAsJsonObject("labels")?.getAsJsonObject(name) ?: JsonObject()

    private fun rule(name: String, value: String, refs: JsonArray) = JsonObject().apply {
        add("rule", JsonObject().apply { addProperty(name, value) })
        add("refs", refs)
    }

    /** The parameters of the form a sent ad is checked against: the common ones and the category's own. */
    private fun formParameters(data: ServerData, ad: JsonObject): List<JsonObject> {
        val form = bootstrap(data, ad.text("parent_category"))
        val parameters = form.getAsJsonObject("ad_metadata").getAsJsonObject("parameters")
        val refs = parameters.getAsJsonObject("refs")
        val ids = parameters.getAsJsonArray("rules").map { it.asJsonObject }.filter { rule ->
            val criteria = rule.getAsJsonObject("rule")
            criteria == null || criteria.entrySet().all { (name, value) -> ad.text(name) == value.asString }
        }.flatMap { rule -> rule.getAsJsonArray("refs").map { it.asString } }
        return ids.mapNotNull { refs.getAsJsonObject(it) }
    }

    //endregion

    //region adverts

    /** Checks the sent ad and inserts it (no [id]) or changes the seller's advert [id]. */
    private fun save(request: RecordedRequest, data: ServerData, account: JsonObject, id: String?): MockResponse {
        val ad = (request.json() as? JsonObject)?.getAsJsonObject("ad") ?: return emptyAnswer(400)
        val sellerId = data.accountId(account)
        val advert = id?.let { data.find(ADVERTS, it, Adverts.ID) ?: return notFound() }
        if (advert != null && advert.text(Adverts.SELLER) != sellerId) return notFound()
        val form = formParameters(data, ad)
        val missing = form.filter { param ->
            param.get("required")?.asBoolean == true && ad.text(param.text("name")!!).isNullOrBlank()
        }
        if (missing.isNotEmpty()) return validationError(data, missing)
        val adId = advert?.text(Adverts.ID)?.toLong() ?: data.nextId(ADVERTS, Adverts.ID)
        val record = Adverts.record(data, adId, ad, form, account, advert)
        if (advert != null) data.remove(ADVERTS) { it.text(Adverts.ID) == id }
        data.add(ADVERTS, record)
        return jsonAnswer(JsonObject().apply { addProperty("ad_id", adId) })
    }

    /** The ADINS0001 error: each missing field with the text the form shows beside it. */
    private fun validationError(data: ServerData, missing: List<JsonObject>): MockResponse {
        val template = data.document(FORM).getAsJsonObject("required_error")
        val fields = JsonObject()
        missing.forEach { param ->
            val label = param.getAsJsonObject("labels")?.getAsJsonObject("name")
            fields.add(param.text("name"), JsonObject().apply {
                add("translations", JsonObject().apply {
                    template?.entrySet()?.forEach { (language, text) ->
                        addProperty(language, text.asString.format(label?.text(language).orEmpty()))
                    }
                })
                addProperty("message", "REQUIRED")
            })
        }
        val error = JsonObject().apply {
            addProperty("code", "ADINS0001")
            addProperty("message", "Validation failed")
            add("details", JsonObject().apply { add("fields", fields) })
        }
        return jsonAnswer(JsonObject().apply { add("error", error) }, 400)
    }

    private fun load(data: ServerData, id: String): MockResponse {
        val advert = data.find(ADVERTS, id, Adverts.ID) ?: return notFound()
        return jsonAnswer(JsonObject().apply { add("result", Adverts.values(data, advert)) })
    }

    private fun upload(request: RecordedRequest, data: ServerData): MockResponse {
        // the multipart body's one part: the image
        val part = request.parts().firstOrNull() ?: return emptyAnswer(400)
        val path = data.storeUpload("ads-images", part.bytes, "image/jpeg")
        return jsonAnswer(JsonObject().apply { addProperty("path", path) })
    }

    //endregion

    /** The listing's categories (categories.json): parents with their categories and the parameters they list. */
    private object Categories {
        class Category(val id: String, val labels: JsonObject, val parameters: List<JsonObject>)

        fun parents(data: ServerData): List<Category> = data.records(CATEGORIES).map { it.category(emptyList()) }

        /** The categories of [parent] (all of them without one), each with its parent's parameters. */
        fun children(data: ServerData, parent: String?): List<Category> =
            data.records(CATEGORIES).filter { parent == null || it.text("id") == parent }.flatMap { record ->
                val parameters = record.getAsJsonArray("parameters")?.map { it.asJsonObject }.orEmpty()
                record.getAsJsonArray("subcategories")?.map { it.asJsonObject.category(parameters) }.orEmpty()
            }

        /** The parent of [category]. */
        fun parentOf(data: ServerData, category: String?): String? = data.records(CATEGORIES).firstOrNull { record ->
            record.getAsJsonArray("subcategories")?.any { it.asJsonObject.text("id") == category } == true
        }?.text("id")

        private fun JsonObject.category(parameters: List<JsonObject>) =
            Category(text("id")!!, names(this), parameters)
    }

    /** The listing's regions (regions.json) with their areas. */
    private object Regions {
        class Region(val id: String, val labels: JsonObject, val areas: List<Region>)

        fun all(data: ServerData): List<Region> = data.records(REGIONS).map { region ->
            Region(region.text("id")!!, names(region), region.getAsJsonArray("municipalities")?.map {
                Region(it.asJsonObject.text("id")!!, names(it.asJsonObject), emptyList())
            }.orEmpty())
        }
    }

    /** A record's names as the app's LocalizedValue ({"ru", "by"}). */
    private fun names(record: JsonObject) = JsonObject().apply {
        addProperty("ru", record.text("name_ru"))
        addProperty("by", record.text("name_by"))
    }

    /** The adverts collection in the listing's record shape (adverts.json), and the form's values of a record. */
    private object Adverts {
        const val ID = "ad_id"
        const val SELLER = "account_id"

        // the form's fields an advert keeps in fields of its own; the other values become its ad_parameters
        private val OWN_FIELDS = setOf(
            "images", "subject", "body", "price", "currency", "phone", "name", "parent_category", "type",
            "remuneration_type", "company_ad"
        )

        /** The advert [adId] made of the sent [ad] for the seller [account], keeping what [old] had beside it. */
        fun record(data: ServerData, adId: Long, ad: JsonObject, form: List<JsonObject>, account: JsonObject, old: JsonObject?) =
            (old?.deepCopy() ?: JsonObject()).apply {
                addProperty("ad_id", adId)
                addProperty("list_id", adId)
                addProperty("account_id", data.accountId(account).toLong())
                addProperty("list_time", old?.text("list_time")
                    ?: OffsetDateTime.now(ZoneOffset.ofHours(3)).truncatedTo(ChronoUnit.SECONDS).toString())
                addProperty("category", ad.text("category"))
                addProperty("subject", ad.text("subject"))
                addProperty("body", ad.text("body"))
                addProperty("type", ad.text("type") ?: "sell")
                addProperty("remuneration_type", ad.text("remuneration_type") ?: "1")
                // the form sends a BYR price in hundredths, as the listing keeps it
                remove("price_byn")
                remove("price_usd")
                ad.text("price")?.toLongOrNull()?.let {
                    addProperty(if (ad.text("currency") == "USD") "price_usd" else "price_byn", it)
                }
                addProperty("company_ad", ad.text("company_ad") == "1")
                addProperty("phone", ad.text("phone") ?: account.text("account.phone"))
                add("images", JsonArray().apply {
                    ad.getAsJsonArray("images")?.forEach { image ->
                        add(JsonObject().apply {
                            addProperty("path", image.asString)
                            add("id", null)
                            addProperty("media_storage", "rms")
                            addProperty("yams_storage", false)
                        })
                    }
                })
                // an edit keeps the advert's other parameters (such as its coordinates)
                val formNames = form.mapNotNull { it.text("name") }.toSet()
                val kept = old?.getAsJsonArray("ad_parameters").orEmpty().filter { it.asJsonObject.text("p") !in formNames }
                add("ad_parameters", JsonArray().apply {
                    kept.forEach(::add)
                    form.filter { it.text("name") !in OWN_FIELDS }.forEach { param ->
                        val name = param.text("name")!!
                        val sent = ad.get(name)?.takeUnless { it.isJsonNull || (it.isJsonArray && it.asJsonArray.isEmpty) } ?: return@forEach
                        val values = if (sent.isJsonArray) sent.asJsonArray.map { it.asString } else listOf(sent.asString)
                        val labels = values.map { value ->
                            param.getAsJsonArray("values")?.map { it.asJsonObject }
                                ?.firstOrNull { it.text("value") == value }?.text("labels.ru") ?: value
                        }
                        add(JsonObject().apply {
                            addProperty("p", name)
                            addProperty("pu", param.text("url_name").orEmpty())
                            addProperty("pl", param.text("labels.name.ru").orEmpty())
                            add("v", if (sent.isJsonArray) sent else JsonPrimitive(values.single()))
                            add("vl", if (sent.isJsonArray) JsonArray().apply { labels.forEach(::add) } else JsonPrimitive(labels.single()))
                        })
                    }
                })
                add("account_parameters", JsonArray().apply {
                    val name = ad.text("name") ?: account.text("params.name")
                    if (name != null) add(JsonObject().apply {
                        addProperty("p", "name")
                        addProperty("pu", "")
                        addProperty("pl", form.firstOrNull { it.text("name") == "name" }?.text("labels.name.ru"))
                        addProperty("v", name)
                        addProperty("vl", name)
                    })
                })
            }

        /** The values of [advert] as the insertion form sends them (AdvertLoaded's "result"). */
        fun values(data: ServerData, advert: JsonObject) = JsonObject().apply {
            val category = advert.text("category")
            addProperty("category", category)
            addProperty("parent_category", Categories.parentOf(data, category))
            listOf("subject", "body", "type", "remuneration_type", "phone").forEach { addProperty(it, advert.text(it)) }
            val usd = advert.text("price_usd")?.takeIf { advert.text("price_byn") == null }
            (advert.text("price_byn") ?: usd)?.toBigDecimal()?.movePointLeft(2)?.stripTrailingZeros()?.let {
                addProperty("price", it.toPlainString())
                addProperty("currency", if (usd != null) "USD" else "BYR")
            }
            (advert.getAsJsonArray("ad_parameters").orEmpty() + advert.getAsJsonArray("account_parameters").orEmpty())
                .map { it.asJsonObject }.forEach { parameter ->
                    val value = parameter.get("v")
                    addProperty(parameter.text("p"), if (value.isJsonArray) value.asJsonArray.joinToString(",") { it.asString } else value.asString)
                }
            add("images", JsonArray().apply {
                advert.getAsJsonArray("images")?.forEach { image ->
                    add(JsonObject().apply {
                        add("id", image.asJsonObject.get("id"))
                        addProperty("media_storage", image.asJsonObject.text("media_storage"))
                        addProperty("path", image.asJsonObject.text("path"))
                    })
                }
            })
        }

        private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()
    }
}
