// Part of the replacement backend (stubs/server, see ReplacementServer): the listing, its search, filters, map and
// saved searches, computed from the data's adverts (adverts.json, in the search API's wire form), categories
// (categories.json: the category tree, each parent with the parameters of its filter) and regions (regions.json,
// the areas tree).
// - GET search-api/v2/search/rendered-paginated and v1/search/rendered-paginated: the adverts the query matches
//   (query, ot, cat, prn, rgn, ar, mlr, prc, aid, gbx, cmp: a company's, b2c: the market's (parameter
//   b2c_availability), atid: one seller's, and the categories' own parameters by url name), sorted by
//   sort (lst.d, prc.a, prc.d), paged by size and cursor; search-api/v2/search/count counts them;
//   .../poleposition answers the matching VIP adverts (paid_services.polepos); search-api/v2/search/map/over the
//   matching adverts that have coordinates.
// - GET search-api/v1/info/text-suggest-extend (the search screen's text suggestions: the subjects of the listed
//   adverts that hold every typed word, with their category), .../content-suggest (the subcategories of the matching
//   adverts, most first) and .../count/rendered (the search's adverts counted by subcategory).
// - GET category_tree/v1/category_tree, .../areas_tree.json, taxonomy-proxy/v1/dispatch (the filter's parameters:
//   category, parent category, region with its areas, price, and the parent's own parameters),
//   yandex-geocoder/static/boundaries (the bbox of each region and area in regions.json).
// - GET zalrezo-stories/v1/stories and related-items2user/v1/recommendation: the data's stories and
//   recommendations collections (none shipped: empty lists).
// - GET rms/v1/{size}/{path}: the advert photo at path, an uploaded one (a posted advert's) or one of the data's
//   images collection (images.json: path, content_type, base64), which is also served at its own path.
// - saved-search/v2/accounts/searches: GET lists the signed-in account's saved searches, POST saves a query,
//   DELETE .../{id} removes one, POST .../{id}/views marks its adverts seen; 401 without a valid token.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.time.OffsetDateTime
import java.util.Base64

object ListingRoutes : Routes {

    const val ADVERTS = "adverts"
    const val CATEGORIES = "categories"
    const val REGIONS = "regions"
    private const val SAVED_SEARCHES = "saved_searches"
    private const val IMAGES = "images"
    private const val DEFAULT_PAGE_SIZE = 30

    /** The query keys that steer the search rather than match a field. */
    private val controlKeys = setOf("size", "cursor", "lang", "sort", "ot", "cur", "limit", "atid")

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        if (path.startsWith("saved-search/v2/accounts/searches")) return savedSearches(request, data, path)
        if (request.method != "GET") return null
        return when {
            path.endsWith("search/rendered-paginated") -> searchPage(request, data, request.queryMap())
            path == "search-api/v2/search/count" -> jsonAnswer(JsonObject().apply {
                addProperty("count", search(data, request.queryMap()).size)
            })
            path.endsWith("search/poleposition") -> {
                val vip = search(data, request.queryMap()).filter { it.text("paid_services.polepos") == "true" }
                    .take(request.query("size")?.toIntOrNull() ?: DEFAULT_PAGE_SIZE)
                jsonAnswer(adverts(vip, vip.size, null, request, data))
            }
            path == "search-api/v2/search/map/over" -> geoAdverts(request, data)
            path == "search-api/v1/info/text-suggest-extend" -> jsonAnswer(textSuggestions(data, request.query("query").orEmpty(), request.query("size")))
            path == "search-api/v1/info/content-suggest" -> jsonAnswer(categorySuggestions(data, request.query("query").orEmpty()))
            path == "search-api/v1/info/count/rendered" -> jsonAnswer(countsByCategory(data, request.queryMap()))
            path == "category_tree/v1/category_tree" -> jsonAnswer(JsonObject().apply {
                add("categories", JsonArray().apply {
                    data.records(CATEGORIES).forEach { add(it.deepCopy().apply { remove("parameters") }) }
                })
            })
            path.endsWith("areas_tree.json") -> jsonAnswer(JsonObject().apply {
                addProperty("status", "TRANS_OK")
                add("regions", data.list(REGIONS))
            })
            path == "yandex-geocoder/static/boundaries" -> jsonAnswer(JsonObject().apply {
                add("regions", JsonObject().apply {
                    data.records(REGIONS).forEach { region ->
                        add(region.text("id"), JsonObject().apply {
                            add("bbox", region.get("bbox"))
                            add("areas", JsonObject().apply {
                                region.getAsJsonArray("municipalities").map { it.asJsonObject }
                                    .forEach { add(it.text("id"), JsonObject().apply { add("bbox", it.get("bbox")) }) }
                            })
                        })
                    }
                })
            })
            path == "taxonomy-proxy/v1/dispatch" -> jsonAnswer(taxonomy(data, request.query("parent")?.toLongOrNull()))
            path == "zalrezo-stories/v1/stories" -> jsonAnswer(JsonObject().apply { add("stories", data.list("stories")) })
            path == "related-items2user/v1/recommendation" -> jsonAnswer(JsonObject().apply {
                add("ads", JsonArray().apply { data.records("recommendations").forEach { add(it) } })
            })
            // an "rms" photo in a size (app's core.network.Images), or a photo's own path
            path.startsWith("rms/v1/") -> image(data, path.split('/', limit = 4).getOrElse(3) { "" }) ?: notFound()
            data.find(IMAGES, path, "path") != null -> image(data, path)
            else -> null
        }
    }

    /** The photo at [path]: one uploaded to the server (a posted advert's) or one of the data's images. */
    private fun image(data: ServerData, path: String): MockResponse? {
        val upload = data.uploads[path]
        val image = data.find(IMAGES, path, "path")
        val type = upload?.contentType ?: image?.text("content_type") ?: return null
        val bytes = upload?.bytes ?: Base64.getDecoder().decode(image!!.text("base64"))
        return MockResponse().addHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    //region search

    /**
     * The listed adverts of the data (those whose "status" is missing or active: a deactivated or deleted one is
     * off the listing) that every filter of [query] accepts, sorted as it asks.
     */
    fun search(data: ServerData, query: Map<String, String>): List<JsonObject> {
        val urlNames = categoryParameters(data).associate { it.text("url_name").orEmpty() to it.text("name").orEmpty() }
        // atid: one seller's adverts (the seller's page asks with the account's secured id)
        val owner = query["atid"]?.let { id -> data.accountByAnyId(id)?.let(data::accountId).orEmpty() }
        val found = data.records(ADVERTS).filter { ad ->
            AdViewRoutes.onListing(ad) && (owner == null || ad.text("account_id") == owner) && query.all { (key, value) -> key in controlKeys || value.isBlank() || accepts(ad, key, value, query, urlNames) }
        }
        return when (query["sort"]) {
            "prc.a" -> found.sortedBy { price(it) }
            "prc.d" -> found.sortedByDescending { price(it) }
            else -> found.sortedByDescending { it.text("list_time")?.let(OffsetDateTime::parse) }
        }
    }

    private fun accepts(ad: JsonObject, key: String, value: String, query: Map<String, String>, urlNames: Map<String, String>): Boolean =
        when (key) {
            "query" -> {
                val text = if (query["ot"] == "1") ad.text("subject").orEmpty() else "${ad.text("subject")} ${ad.text("body")}"
                value.split(' ').filter { it.isNotBlank() }.all { text.contains(it, ignoreCase = true) }
            }
            "cat" -> matchesValue(ad.text("category"), value)
            "prn" -> value == "-1" || ad.text("category")?.toLongOrNull()?.let { (it / 1000 * 1000).toString() } == value
            "rgn" -> matchesValue(parameter(ad, "region"), value)
            "mle" -> value != "1" || parameter(ad, "multiregion_enabled") == "true" // the multiregion block: sellers who deliver
            "mlr" -> value == "0" || !matchesValue(parameter(ad, "region"), value) // ... from regions other than the chosen one
            "ar" -> matchesValue(parameter(ad, "area"), value)
            "prc" -> matchesValue(price(ad)?.toString(), value)
            "aid" -> matchesValue(ad.text("ad_id"), value)
            "cmp" -> matchesValue(if (ad.text("company_ad") == "true") "1" else "0", value)
            "b2c" -> matchesValue(if (parameter(ad, "b2c_availability") == "true") "1" else "0", value) // the app's 1 is the data's true
            "gbx" -> coordinates(ad)?.let { (lon, lat) ->
                val box = value.substringAfter(':').split(',').mapNotNull { it.toDoubleOrNull() }
                box.size == 4 && lon in box[0]..box[2] && lat in box[1]..box[3]
            } ?: false
            else -> urlNames[key]?.let { matchesValue(parameter(ad, it), value) } ?: true
        }

    /**
     * Whether [actual] is what a query value asks: "v.or:a,b" (one of), "n:a,b" (none of), "r:lo,hi" (a range), or
     * the value itself.
     */
    private fun matchesValue(actual: String?, wanted: String): Boolean {
        actual ?: return false
        return when {
            wanted.startsWith("r:") -> {
                val bounds = wanted.removePrefix("r:").split(',').map { it.trim().toDoubleOrNull() }
                val number = actual.toDoubleOrNull() ?: return false
                (bounds.getOrNull(0) ?: -Double.MAX_VALUE) <= number && number <= (bounds.getOrNull(1) ?: Double.MAX_VALUE)
            }
            wanted.startsWith("v.") -> actual in wanted.substringAfter(':').split(',').map { it.trim() }
            wanted.startsWith("n:") -> actual !in wanted.removePrefix("n:").split(',').map { it.trim() }
            else -> wanted.split(',').any { it.trim() == actual }
        }
    }

    /** The value of the advert's parameter [name] ("p") as text, or null. */
    private fun parameter(ad: JsonObject, name: String): String? = ad.getAsJsonArray("ad_parameters")
        ?.map { it.asJsonObject }?.firstOrNull { it.text("p") == name }?.get("v")
        ?.takeIf { it.isJsonPrimitive }?.asString

    private fun price(ad: JsonObject): Long? = ad.text("price_byn")?.toLongOrNull()

    /** The advert's [longitude, latitude], or null when it has none. */
    private fun coordinates(ad: JsonObject): Pair<Double, Double>? = ad.getAsJsonArray("ad_parameters")
        ?.map { it.asJsonObject }?.firstOrNull { it.text("p") == "coordinates" }?.get("v")
        ?.takeIf { it.isJsonArray && it.asJsonArray.size() == 2 }?.asJsonArray
        ?.let { it[0].asDouble to it[1].asDouble }

    /** One page of the search: the cursor is the offset of its first advert. */
    private fun searchPage(request: RecordedRequest, data: ServerData, query: Map<String, String>): MockResponse {
        val found = search(data, query)
        val size = query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_PAGE_SIZE
        val offset = query["cursor"]?.removePrefix("o:")?.toIntOrNull()?.coerceIn(0, found.size) ?: 0
        val pages = JsonArray().apply {
            add(page("self", offset / size + 1, offset))
            if (offset + size < found.size) add(page("next", offset / size + 2, offset + size))
            if (offset > 0) add(page("prev", offset / size, maxOf(0, offset - size)))
        }
        val pagination = JsonObject().apply { add("pages", pages) }
        return jsonAnswer(adverts(found.drop(offset).take(size), found.size, pagination, request, data))
    }

    private fun page(label: String, num: Int, offset: Int) = JsonObject().apply {
        addProperty("label", label)
        addProperty("num", num)
        addProperty("token", "o:$offset")
    }

    /** The search answer: the adverts, each marked mine when the request's account posted it. */
    private fun adverts(ads: List<JsonObject>, total: Int, pagination: JsonObject?, request: RecordedRequest, data: ServerData): JsonObject {
        val me = data.accountOf(request)?.let { data.accountId(it) }
        return JsonObject().apply {
            addProperty("total", total)
            add("ads", JsonArray().apply {
                ads.forEach { ad -> add(ad.deepCopy().apply { addProperty("is_mine", me != null && ad.text("account_id") == me) }) }
            })
            if (pagination != null) add("pagination", pagination)
        }
    }

    /** The map: the matching adverts that have coordinates, each marked whether it lies in the chosen region. */
    private fun geoAdverts(request: RecordedRequest, data: ServerData): MockResponse {
        val query = request.queryMap()
        val inRegion = search(data, query).toSet()
        val ads = search(data, query - setOf("rgn", "ar", "mlr")).filter { coordinates(it) != null }
            .take(request.query("size")?.toIntOrNull() ?: Int.MAX_VALUE)
        return jsonAnswer(JsonObject().apply {
            addProperty("total", ads.size)
            add("ads", JsonArray().apply {
                ads.forEach { ad ->
                    val (lon, lat) = coordinates(ad)!!
                    add(JsonObject().apply {
                        add("c", JsonArray().apply { add(lon); add(lat) })
                        addProperty("i", ad.text("ad_id")?.toLong())
                        addProperty("p", price(ad) ?: 0L)
                        addProperty("r", ad in inRegion)
                        addProperty("v", ad.text("paid_services.polepos") == "true")
                    })
                }
            })
        })
    }

    //endregion

    //region search suggestions

    private fun words(query: String) = query.split(' ').filter { it.isNotBlank() }

    /** A subcategory with its parent, as [parent, subcategory], or null when the data has no such category. */
    private fun categoryPath(data: ServerData, id: String?): Pair<JsonObject, JsonObject>? =
        data.records(CATEGORIES).firstNotNullOfOrNull { parent ->
            parent.getAsJsonArray("subcategories").map { it.asJsonObject }.firstOrNull { it.text("id") == id }?.let { parent to it }
        }

    /**
     * The text suggestions for what the user typed: the subjects of the listed adverts that hold every word of it,
     * newest first, each with its category and the typed words highlighted (spans with inclusive ends); at most
     * [size] of them (10 when it is not a number).
     */
    private fun textSuggestions(data: ServerData, query: String, size: String?): JsonObject {
        val typed = words(query)
        val suggestions = if (typed.isEmpty()) emptyList() else search(data, emptyMap())
            .filter { ad -> typed.all { ad.text("subject").orEmpty().contains(it, ignoreCase = true) } }
            .distinctBy { it.text("subject")!!.lowercase() }
            .take(size?.toIntOrNull() ?: 10)
        return JsonObject().apply {
            add("result", JsonObject().apply {
                add("suggestions", JsonArray().apply {
                    suggestions.forEach { ad ->
                        val text = ad.text("subject")!!
                        add(JsonObject().apply {
                            addProperty("text", text)
                            addProperty("preferred_category", ad.text("category"))
                            add("hl", JsonArray().apply {
                                typed.forEach { word ->
                                    Regex(Regex.escape(word), RegexOption.IGNORE_CASE).findAll(text).forEach {
                                        add(JsonObject().apply { addProperty("begin", it.range.first); addProperty("end", it.range.last) })
                                    }
                                }
                            })
                        })
                    }
                })
            })
        }
    }

    /**
     * The categories to search the typed text in: the subcategories of the adverts that match it, most adverts
     * first, each as the text, its path (parent > subcategory) and the search's URL in that category.
     */
    private fun categorySuggestions(data: ServerData, query: String): JsonObject {
        val found = if (words(query).isEmpty()) emptyList() else search(data, mapOf("query" to query))
        val categories = found.groupingBy { it.text("category") }.eachCount().entries.sortedByDescending { it.value }
            .mapNotNull { categoryPath(data, it.key) }
        return JsonObject().apply {
            add("result", JsonObject().apply {
                add("suggestions", JsonArray().apply {
                    categories.forEach { (parent, category) ->
                        add(JsonObject().apply {
                            val encoded = java.net.URLEncoder.encode(query, "UTF-8")
                            addProperty("url", "search?query=$encoded&prn=${parent.text("id")}&cat=${category.text("id")}")
                            addProperty("text", query)
                            add("path", JsonArray().apply { add(parent.text("name_ru")); add(category.text("name_ru")) })
                        })
                    }
                })
            })
        }
    }

    /** The adverts of a search counted by their subcategory, each bucket with the subcategory and its parent. */
    private fun countsByCategory(data: ServerData, query: Map<String, String>): JsonObject {
        val counts = search(data, query).groupingBy { it.text("category") }.eachCount()
        return JsonObject().apply {
            add("result", JsonObject().apply {
                add("buckets", JsonArray().apply {
                    counts.forEach { (id, count) ->
                        val (parent, category) = categoryPath(data, id) ?: return@forEach
                        add(JsonObject().apply {
                            add("category", JsonObject().apply {
                                add("labels", labels(category.text("name_ru"), category.text("name_by")))
                                addProperty("id", category.text("id")?.toLong())
                            })
                            add("parent", JsonObject().apply {
                                add("labels", labels(parent.text("name_ru"), parent.text("name_by")))
                                addProperty("id", parent.text("id")?.toLong())
                            })
                            addProperty("count", count)
                            addProperty("key", id)
                        })
                    }
                })
            })
        }
    }

    //endregion

    //region filters' parameters

    private fun categoryParameters(data: ServerData): List<JsonObject> =
        data.records(CATEGORIES).flatMap { it.getAsJsonArray("parameters")?.map { p -> p.asJsonObject }.orEmpty() }

    private fun labels(ru: String?, by: String?) = JsonObject().apply {
        addProperty("by", by ?: ru)
        addProperty("ru", ru)
    }

    private fun value(value: String?, ru: String?, by: String?) = JsonObject().apply {
        addProperty("value", value)
        add("labels", labels(ru, by))
    }

    private fun param(id: Long, name: String, urlName: String, view: String, label: String, placeholder: String, values: List<JsonObject>) =
        JsonObject().apply {
            addProperty("variation_id", id)
            addProperty("name", name)
            addProperty("url_name", urlName)
            addProperty("type", if (view == "input_range") "int" else "string")
            addProperty("view", view)
            add("ui_component", JsonObject().apply { addProperty("type", view); addProperty("fallback_type", view) })
            add("labels", JsonObject().apply { add("name", labels(label, null)); add("placeholder", labels(placeholder, null)) })
            add("values", JsonArray().apply { values.forEach { add(it) } })
        }

    private fun rule(criteria: Map<String, String>, ids: List<Long>) = JsonObject().apply {
        add("rule", JsonObject().apply { criteria.forEach { (k, v) -> addProperty(k, v) } })
        add("refs", JsonArray().apply { ids.forEach { add(it) } })
    }

    /**
     * The filter's parameters in the taxonomy's wire form: the category (the parent's subcategories, or all of them
     * without a parent), the parent category, the region and each region's areas, the price, and the parent's own
     * parameters from its categories.json record.
     */
    private fun taxonomy(data: ServerData, parent: Long?): JsonObject {
        val parents = data.records(CATEGORIES)
        val chosen = parents.firstOrNull { it.text("id")?.toLongOrNull() == parent }
        val subcategories = (if (chosen != null) listOf(chosen) else parents)
            .flatMap { it.getAsJsonArray("subcategories").map { s -> s.asJsonObject } }
        val refs = JsonObject()
        val rules = JsonArray()
        fun put(p: JsonObject) = refs.add(p.text("variation_id"), p)
        put(param(1, "category", "cat", "select", "Категория", "Все категории",
            subcategories.map { value(it.text("id"), it.text("name_ru"), it.text("name_by")) }))
        put(param(2, "parent_category", "prn", "select", "Раздел", "Все разделы",
            parents.map { value(it.text("id"), it.text("name_ru"), it.text("name_by")) }))
        put(param(3, "region", "rgn", "select", "Регион", "Вся Беларусь",
            data.records(REGIONS).map { value(it.text("id"), it.text("name_ru"), it.text("name_by")) }))
        put(param(4, "price", "prc", "input_range", "Цена, р.", "", emptyList()))
        val own = chosen?.getAsJsonArray("parameters")?.map { it.asJsonObject }.orEmpty()
        own.forEach { put(it) }
        rules.add(rule(emptyMap(), listOf(2L, 1L, 3L, 4L) + own.mapNotNull { it.text("variation_id")?.toLongOrNull() }))
        data.records(REGIONS).forEachIndexed { i, region ->
            val id = 100L + i
            put(param(id, "area_hack", "ar", "multiselect_or", "Город / Район", "Все города",
                region.getAsJsonArray("municipalities").map { a -> a.asJsonObject.let { value(it.text("id"), it.text("name_ru"), it.text("name_by")) } }))
            rules.add(rule(mapOf("region" to region.text("id").orEmpty()), listOf(id)))
        }
        val parameters = JsonObject().apply {
            addProperty("deduplication_key", "name")
            add("refs", refs)
            add("rules", rules)
        }
        val order = JsonObject().apply { add("refs", JsonObject()); add("rules", JsonArray()) }
        return JsonObject().apply {
            add("metadata", JsonObject().apply { add("parameters", parameters); add("parameters_order", order) })
        }
    }

    //endregion

    //region saved searches

    private fun savedSearches(request: RecordedRequest, data: ServerData, path: String): MockResponse? {
        val account = data.accountOf(request) ?: return unauthorized()
        val me = data.accountId(account)
        val id = match("saved-search/v2/accounts/searches/{id}", path)?.get("id")
        val views = match("saved-search/v2/accounts/searches/{id}/views", path)?.get("id")
        val mine = { searchId: String? -> data.records(SAVED_SEARCHES).firstOrNull { it.text("id") == searchId && it.text("account_id") == me } }
        return when {
            path == "saved-search/v2/accounts/searches" && request.method == "GET" -> jsonAnswer(JsonObject().apply {
                add("items", JsonArray().apply {
                    data.records(SAVED_SEARCHES).filter { it.text("account_id") == me }
                        .sortedByDescending { it.text("created_at") }.forEach { add(savedSearch(it, data)) }
                })
            })
            path == "saved-search/v2/accounts/searches" && request.method == "POST" -> {
                val query = (request.json() as? JsonObject)?.text("query")
                if (query.isNullOrBlank()) return errorAnswer(400, "query_empty", "The search query is empty")
                val existing = data.records(SAVED_SEARCHES).firstOrNull { it.text("account_id") == me && it.text("query") == query }
                if (existing != null) return errorAnswer(409, "search_exists", "This search is already saved")
                val saved = data.add(SAVED_SEARCHES, JsonObject().apply {
                    addProperty("id", data.nextId(SAVED_SEARCHES).toString())
                    addProperty("account_id", me)
                    addProperty("query", query)
                    addProperty("created_at", OffsetDateTime.now().toString())
                    addProperty("seen_at", OffsetDateTime.now().toString())
                })
                jsonAnswer(savedSearch(saved, data), 201)
            }
            views != null && request.method == "POST" -> {
                val saved = mine(views) ?: return notFound()
                saved.addProperty("seen_at", OffsetDateTime.now().toString())
                emptyAnswer(204)
            }
            id != null && request.method == "DELETE" -> {
                mine(id) ?: return notFound()
                data.remove(SAVED_SEARCHES) { it.text("id") == id }
                emptyAnswer(204)
            }
            else -> null
        }
    }

    /** A saved search as the app is sent it: its name from its category and text, and its counters. */
    private fun savedSearch(saved: JsonObject, data: ServerData): JsonObject {
        val query = queryOf(saved.text("query").orEmpty())
        val found = search(data, query)
        val seen = saved.text("seen_at")?.let(OffsetDateTime::parse)
        val newCount = found.count { ad -> seen == null || ad.text("list_time")?.let(OffsetDateTime::parse)?.isAfter(seen) == true }
        val category = data.records(CATEGORIES).flatMap { listOf(it) + it.getAsJsonArray("subcategories").map { s -> s.asJsonObject } }
            .firstOrNull { it.text("id") == (query["cat"] ?: query["prn"])?.substringAfter(':')?.substringBefore(',') }
        val ru = listOfNotNull(category?.text("name_ru") ?: "Все объявления", query["query"]).joinToString(": ")
        val by = listOfNotNull(category?.text("name_by") ?: "Усе абвесткі", query["query"]).joinToString(": ")
        return JsonObject().apply {
            addProperty("id", saved.text("id"))
            add("auto_names", labels(ru, by))
            addProperty("query", saved.text("query"))
            add("counters", JsonObject().apply { addProperty("total", found.size); addProperty("new", newCount) })
            addProperty("created_at", saved.text("created_at"))
        }
    }

    /** The parameters of a saved query string ("cat=17010&query=phone", with or without a leading "?"). */
    private fun queryOf(text: String): Map<String, String> {
        val url = "http://localhost/?" + text.substringAfter('?')
        val parsed = url.toHttpUrl()
        return parsed.queryParameterNames.associateWith { parsed.queryParameter(it).orEmpty() }
    }

    //endregion
}
