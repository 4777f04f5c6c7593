// Part of the replacement backend (stubs/server, see ReplacementServer): ratings and feedback (the ratings screens'
// FeedbacksApi, FeedbackCommandApi, FeedbackComplainApi and FeedbacksPhotosApi), answered from the feedbacks
// collection (feedbacks.json: the wire form of FeedbackResponse plus the server-only "account_id" (who the feedback
// is about), "ad_id", "status" (left, or pending: a deal's feedback its sender may still leave, until "expires_at",
// the end of the deal's feedback window)) and the feedback_settings document (the feedback form's template, the
// complaint reasons and the complaints an account may send a day). A feedback's photos are uploads to the server
// (ServerData.storeUpload): its "images" keep their paths, and the listings answer them as this server's URLs.
// - GET feedback-query/v5/accounts/{id}/feedbacks, v4/ads/{ad_id}/feedbacks, v1/account/feedbacks/received (the
//   published feedbacks) and .../sent-by-me (all the signed-in account left): a feedback left is published as it is
//   left, or once its window is over; scored ones first, sorted by sort_type (created_desc, score_asc,
//   score_desc), filtered by skip_without_score / only_without_score / skip_unpublished / only_unpublished, a page
//   of limit from offset, with the counts by score and the index in the page where those without a score begin.
//   GET feedback-query/v1/ads/{ad_id}/images: the photos of an advert's published feedbacks.
// - GET feedback-command/v2/feedbacks/{id}/template: the form of a pending feedback of the signed-in sender
//   (FCM0002 once it is left, FCM0008 past its window); POST feedback-command/v2/feedback/submit leaves it (the
//   score of the question, the options chosen, the text, the ids of photos): it joins the sender's sent listing,
//   unpublished until the window is over, and the recipient's account score (feedback.overall_score,
//   received_count) counts it. POST ratings-images/v1/images (multipart, the photo in the part "file") keeps a
//   photo and answers its id (its path on this server), which the submit names in image_ids (an id not uploaded: 404).
// - POST feedback-command/v1/feedback/{id}/reply ({"reply_text"}): the recipient of a published feedback answers
//   it once (its "reply", with the replier's name; FCM0012 when it has one, 404 for another account's feedback);
//   DELETE feedback-command/v1/feedback/reply/{reply_id} takes the recipient's reply off again.
// - GET feedback-command/v2/feedbacks/{id}/complaint-reasons and POST .../complain: the reasons, and the complaint
//   kept in feedback_complaints (FCM0005 when the account already complained of it, FCM0004 past the day's limit;
//   a reason that asks for a text refuses one outside its lengths).
// All but the public listings need a signed-in user (401 without one); an unknown feedback answers 404.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.OffsetDateTime

object RatingsRoutes : Routes {

    private const val FEEDBACKS = "feedbacks"
    private const val SETTINGS = "feedback_settings"
    private const val COMPLAINTS = "feedback_complaints"
    private const val QUERY = "feedback-query/"
    private const val COMMAND = "feedback-command/"
    private const val IMAGES = "ratings-images/"

    /** The fields only the server keeps. */
    private val serverFields = listOf("account_id", "ad_id", "status", "expires_at")

    private val scores = listOf("0.2", "0.4", "0.6", "0.8", "1.0")

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        return when {
            path.startsWith(QUERY) && request.method == "GET" -> query(request, data, path.removePrefix(QUERY))
            path.startsWith(COMMAND) -> command(request, data, path.removePrefix(COMMAND))
            path == IMAGES + "v1/images" && request.method == "POST" -> {
                data.accountOf(request) ?: return unauthorized()
                val photo = request.parts().firstOrNull { it.name == "file" } ?: return emptyAnswer(400)
                jsonAnswer(JsonObject().apply { addProperty("id", data.storeUpload(IMAGES, photo.bytes, photo.type ?: "image/jpeg")) })
            }
            else -> null
        }
    }

    private fun query(request: RecordedRequest, data: ServerData, path: String): MockResponse? {
        val me = data.accountOf(request)?.let { data.accountId(it) }
        val left = data.records(FEEDBACKS).filter { it.text("status") == "left" }
        val published = left.filter { isPublished(it) }
        match("v5/accounts/{id}/feedbacks", path)?.let {
            // the account's id or its secured id (the shop page's reviews tab asks with that)
            val account = data.accountByAnyId(it.getValue("id")) ?: return notFound()
            val id = data.accountId(account)
            return listing(request, published.filter { f -> f.text("account_id") == id }, mine = id == me)
        }
        match("v4/ads/{id}/feedbacks", path)?.let {
            val advert = data.find(ListingRoutes.ADVERTS, it.getValue("id"), "ad_id") ?: return notFound()
            return listing(request, published.filter { f -> f.text("ad_id") == advert.text("ad_id") }, mine = advert.text("account_id") == me)
        }
        match("v1/ads/{id}/images", path)?.let {
            val images = published.filter { f -> f.text("ad_id") == it.getValue("id") }.flatMap { f -> f.getAsJsonArray("images") }
            val from = request.query("offset")?.toIntOrNull() ?: 0
            val limit = request.query("limit")?.toIntOrNull() ?: 15
            return jsonAnswer(JsonObject().apply {
                addProperty("overall_count", images.size)
                add("images", JsonArray().apply { images.drop(from).take(limit).forEach { image -> add(JsonObject().apply { add("urls", urls(request, image.asJsonObject)) }) } })
            })
        }
        return when (path) {
            "v1/account/feedbacks/received" ->
                listing(request, published.filter { it.text("account_id") == (me ?: return unauthorized()) }, mine = true)
            "v1/account/feedbacks/sent-by-me" ->
                listing(request, left.filter { it.text("sender_id") == (me ?: return unauthorized()) }, mine = false)
            else -> null
        }
    }

    /** A page of [feedbacks] as the request asks, with the counts by score of them all. */
    private fun listing(request: RecordedRequest, feedbacks: List<JsonObject>, mine: Boolean): MockResponse {
        val counts = JsonObject().apply { scores.forEach { s -> addProperty(s, feedbacks.count { it.text("score") == s }) } }
        var chosen = feedbacks
        if (request.query("skip_without_score") == "1") chosen = chosen.filter { it.has("score") }
        if (request.query("only_without_score") == "1") chosen = chosen.filter { !it.has("score") }
        if (request.query("only_unpublished") == "1") chosen = chosen.filter { !isPublished(it) }
        if (request.query("skip_unpublished") == "1") chosen = chosen.filter { isPublished(it) }
        val sorted = when (request.query("sort_type")) {
            "score_asc" -> chosen.sortedBy { it.text("score") }
            "score_desc" -> chosen.sortedByDescending { it.text("score") }
            else -> chosen.sortedByDescending { it.text("created_at") }
        }.sortedBy { !it.has("score") }
        val from = request.query("offset")?.toIntOrNull() ?: 0
        val limit = request.query("limit")?.toIntOrNull() ?: 20
        val page = sorted.drop(from).take(limit)
        return jsonAnswer(JsonObject().apply {
            addProperty("is_mine", mine)
            addProperty("without_score_start_idx", page.indexOfFirst { !it.has("score") })
            add("feedbacks", JsonArray().apply { page.forEach { add(wire(request, it)) } })
            add("count_by_scores", counts)
            addProperty("total_sent_by_user", feedbacks.size)
        })
    }

    private fun wire(request: RecordedRequest, feedback: JsonObject) = feedback.deepCopy().apply {
        addProperty("published", isPublished(feedback))
        serverFields.forEach { remove(it) }
        add("images", JsonArray().apply { feedback.getAsJsonArray("images")?.forEach { add(urls(request, it.asJsonObject)) } })
    }

    /** A photo's sizes, kept as paths on this server, as the URLs [request] reached it by. */
    private fun urls(request: RecordedRequest, image: JsonObject) = JsonObject().apply {
        image.keySet().forEach { size -> addProperty(size, request.requestUrl!!.resolve("/" + image.text(size))!!.toString()) }
    }

    /** A feedback left is published as it is left, or else once the deal's feedback window is over. */
    private fun isPublished(feedback: JsonObject) = feedback.get("published").asBoolean ||
        feedback.text("expires_at")?.let { OffsetDateTime.parse(it).isBefore(OffsetDateTime.now()) } == true

    private fun command(request: RecordedRequest, data: ServerData, path: String): MockResponse? {
        val account = data.accountOf(request) ?: return unauthorized()
        val me = data.accountId(account)
        match("v2/feedbacks/{id}/template", path)?.let {
            if (request.method != "GET") return null
            val feedback = data.find(FEEDBACKS, it.getValue("id"))?.takeIf { f -> f.text("sender_id") == me } ?: return notFound()
            refusal(feedback)?.let { refused -> return refused }
            return jsonAnswer(JsonObject().apply {
                add("template", data.document(SETTINGS).getAsJsonObject("template"))
                add("extra", JsonObject().apply {
                    addProperty("recipient_name", data.account(feedback.text("account_id")!!)?.text("params.name").orEmpty())
                    addProperty("ad_subject", advertOf(data, feedback)?.text("subject").orEmpty())
                })
            })
        }
        if (path == "v2/feedback/submit" && request.method == "POST") return submit(request.json() as? JsonObject ?: JsonObject(), data, account)
        match("v1/feedback/{id}/reply", path)?.let {
            if (request.method != "POST") return null
            val feedback = data.find(FEEDBACKS, it.getValue("id"))
                ?.takeIf { f -> f.text("account_id") == me && f.text("status") == "left" && isPublished(f) } ?: return notFound()
            if (feedback.has("reply")) return errorAnswer(400, "FCM0012", "The review already has a reply")
            val text = (request.json() as? JsonObject)?.text("reply_text").orEmpty()
            if (text.isBlank() || text.length > 1000) return errorAnswer(400, "FCM0010", "The reply must be 1 to 1000 characters long")
            val id = feedback.text("id") + "-r"
            feedback.add("reply", JsonObject().apply {
                addProperty("id", id)
                addProperty("sender_id", me)
                addProperty("text_review", text)
                addProperty("created_at", OffsetDateTime.now().toString())
                add("extra", JsonObject().apply { addProperty("sender_name", account.text("params.name")) })
                addProperty("is_seller", !feedback.get("is_seller").asBoolean)
            })
            return jsonAnswer(JsonObject().apply { addProperty("feedback_id", id) })
        }
        match("v1/feedback/reply/{id}", path)?.let {
            if (request.method != "DELETE") return null
            val feedback = data.records(FEEDBACKS).firstOrNull { f -> f.text("reply.id") == it.getValue("id") && f.text("account_id") == me }
                ?: return notFound()
            feedback.remove("reply")
            return jsonAnswer(JsonObject().apply { addProperty("reply_id", it.getValue("id")) })
        }
        match("v2/feedbacks/{id}/complaint-reasons", path)?.let {
            if (request.method != "GET") return null
            val feedback = data.find(FEEDBACKS, it.getValue("id")) ?: return notFound()
            complaintRefusal(data, feedback, me)?.let { refused -> return refused }
            return jsonAnswer(JsonObject().apply { add("reasons", data.document(SETTINGS).getAsJsonArray("complaint_reasons")) })
        }
        match("v2/feedbacks/{id}/complain", path)?.let {
            if (request.method != "POST") return null
            val feedback = data.find(FEEDBACKS, it.getValue("id")) ?: return notFound()
            complaintRefusal(data, feedback, me)?.let { refused -> return refused }
            val body = request.json() as? JsonObject ?: JsonObject()
            val reason = data.document(SETTINGS).getAsJsonArray("complaint_reasons").map { r -> r.asJsonObject }
                .firstOrNull { r -> r.text("id") == body.text("complaint_reason_id") }
                ?: return errorAnswer(400, "FCM0006", "Choose a reason for the complaint")
            val text = body.text("text_review").orEmpty()
            reason.getAsJsonObject("text_review")?.let { review ->
                if (text.length !in review.get("min_length").asInt..review.get("max_length").asInt) {
                    return errorAnswer(400, "FCM0007", "The complaint's text must be ${review.text("min_length")} to ${review.text("max_length")} characters long")
                }
            }
            data.add(COMPLAINTS, JsonObject().apply {
                addProperty("feedback_id", feedback.text("id"))
                addProperty("account_id", me)
                addProperty("complaint_reason_id", reason.get("id").asInt)
                addProperty("text_review", text)
                addProperty("created_at", OffsetDateTime.now().toString())
            })
            return emptyAnswer(200)
        }
        return null
    }

    /** Why a pending feedback can't be left any more, or null while it can. */
    private fun refusal(feedback: JsonObject): MockResponse? = when {
        feedback.text("status") != "pending" -> errorAnswer(400, "FCM0002", "The feedback for this deal is already left")
        OffsetDateTime.parse(feedback.text("expires_at")).isBefore(OffsetDateTime.now()) ->
            errorAnswer(400, "FCM0008", "The time to leave feedback for this deal is over")
        else -> null
    }

    private fun complaintRefusal(data: ServerData, feedback: JsonObject, me: String): MockResponse? {
        val mine = data.records(COMPLAINTS).filter { it.text("account_id") == me }
        val today = OffsetDateTime.now().toLocalDate().toString()
        return when {
            mine.any { it.text("feedback_id") == feedback.text("id") } ->
                errorAnswer(400, "FCM0005", "You already complained of this feedback")
            mine.count { it.text("created_at")!!.startsWith(today) } >= data.document(SETTINGS).get("complaints_per_day").asInt ->
                errorAnswer(400, "FCM0004", "No more complaints today")
            else -> null
        }
    }

    private fun advertOf(data: ServerData, feedback: JsonObject) = data.find(ListingRoutes.ADVERTS, feedback.text("ad_id")!!, "ad_id")

    /** Leaves the pending feedback the body names, with the answers it carries. */
    private fun submit(body: JsonObject, data: ServerData, account: JsonObject): MockResponse {
        val feedback = data.find(FEEDBACKS, body.text("feedback_id") ?: "")
            ?.takeIf { it.text("sender_id") == data.accountId(account) } ?: return notFound()
        refusal(feedback)?.let { return it }
        val template = data.document(SETTINGS).getAsJsonObject("template")
        val question = body.getAsJsonArray("questions")?.firstOrNull()?.asJsonObject
        val score = question?.takeIf { !it.get("skipped").asBoolean }?.text("score")?.takeIf { it in scores }
        val text = body.getAsJsonObject("text_review")?.text("answer").orEmpty()
        val review = template.getAsJsonObject("text_review")
        if (text.isNotEmpty() && text.length !in review.get("min_length").asInt..review.get("max_length").asInt) {
            return errorAnswer(400, "FCM0010", "The review must be ${review.text("min_length")} to ${review.text("max_length")} characters long")
        }
        // the titles of the options chosen, from the checkboxes the template offers for that score
        val offered = score?.let { template.getAsJsonObject("question").getAsJsonObject("checkboxes").getAsJsonArray(it) }
            ?.flatMap { it.asJsonObject.getAsJsonArray("options") }?.map { it.asJsonObject }.orEmpty()
        val photos = body.getAsJsonArray("image_ids")?.map { it.asString }.orEmpty()
        if (photos.any { !data.uploads.containsKey(it) }) return notFound()
        val chosen = question?.getAsJsonArray("checkboxes")?.flatMap { it.asJsonObject.getAsJsonArray("options") }?.map { it.asString }.orEmpty()
        feedback.apply {
            addProperty("status", "left")
            addProperty("created_at", OffsetDateTime.now().toString())
            add("extra", JsonObject().apply {
                addProperty("sender_name", account.text("params.name"))
                addProperty("ad_subject", advertOf(data, feedback)?.text("subject"))
            })
            if (text.isNotEmpty()) addProperty("text_review", text)
            score?.let { addProperty("score", it) }
            add("checkboxes", JsonArray().apply { offered.filter { it.text("id") in chosen }.forEach { add(it.text("title")) } })
            add("images", JsonArray().apply {
                photos.forEach { path -> add(JsonObject().apply { addProperty("preview", path); addProperty("full-size", path) }) }
            })
            addProperty("is_seller", false)
            addProperty("segment", "classified")
            addProperty("complaint_allowed", true)
            addProperty("published", false)
        }
        // the recipient's score on the account counts the feedbacks left for it
        val recipient = feedback.text("account_id")!!
        data.account(recipient)?.getAsJsonObject("feedback")?.let { summarize(data, recipient, it) }
        return emptyAnswer(200)
    }

    /** Puts an account's feedback summary into [summary]: received_count and overall_score of the feedbacks left for it. */
    fun summarize(data: ServerData, accountId: String, summary: JsonObject) {
        val received = data.records(FEEDBACKS).filter { it.text("account_id") == accountId && it.text("status") == "left" }
        summary.addProperty("received_count", received.size)
        received.mapNotNull { it.text("score")?.toDoubleOrNull() }.takeIf { it.isNotEmpty() }?.let { summary.addProperty("overall_score", it.average()) }
    }
}
