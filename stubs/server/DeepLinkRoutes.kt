// Part of the replacement backend (stubs/server, see ReplacementServer): the deep link resolver (the deep links
// screen's and the news screen's DeeplinksApi), which turns a link to the site into the action of the screen that
// shows it, from the data's adverts and accounts.
// - POST /deeplinks/v1/link/process, body {"link": url}: answers {"action": {"type", "params"}} for the site's
//   links, whatever their host: item/{ad_id} (an advert of adverts.json) → open_ad {ad_id}; user/{account_id} (an
//   account of accounts.json; the app's SocialUrls.userUrl) → open_user_ads {account_id}; listing?query →
//   open_filtered_listing {query: the link's query}; feedback/{id} (a deal's feedback of feedbacks.json) →
//   feedback_input {feedback_id}. Any other link, or an unknown advert or account, answers 400
//   with the error code DPLNK001 (a link the server can't map; the app opens it in its web view).
package server

import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object DeepLinkRoutes : Routes {

    /** A link to one record: its path, the action that opens it with the record's id, and how the record is found. */
    private class Target(val pattern: String, val type: String, val param: String, val find: (ServerData, String) -> JsonObject?)

    private val targets = listOf(
        Target("item/{id}", "open_ad", "ad_id") { data, id -> data.find(ListingRoutes.ADVERTS, id, "ad_id") },
        Target("user/{id}", "open_user_ads", "account_id") { data, id -> data.account(id) },
        Target("feedback/{id}", "feedback_input", "feedback_id") { data, id -> data.find("feedbacks", id) },
    )

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        if (request.route != "deeplinks/v1/link/process" || request.method != "POST") return null
        val link = (request.json() as? JsonObject)?.get("link")?.asString.orEmpty()
        val url = link.toHttpUrlOrNull() ?: return unmapped(link)
        val path = url.encodedPath.trim('/')
        for (target in targets) {
            val id = match(target.pattern, path)?.getValue("id") ?: continue
            return if (target.find(data, id) != null) action(target.type, target.param to id) else unmapped(link)
        }
        if (path == "listing" && url.encodedQuery != null) return action("open_filtered_listing", "query" to url.query!!)
        return unmapped(link)
    }

    private fun action(type: String, vararg params: Pair<String, String>): MockResponse = jsonAnswer(JsonObject().apply {
        add("action", JsonObject().apply {
            addProperty("type", type)
            add("params", JsonObject().apply { params.forEach { (name, value) -> addProperty(name, value) } })
        })
    })

    private fun unmapped(link: String) = errorAnswer(400, "DPLNK001", "No screen for the link $link")
}
