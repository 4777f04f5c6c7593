// Part of the replacement backend (stubs/server, see ReplacementServer): the notification center (the news screen,
// NewsApi), answered from the news collection (news.json: the wire form of NewsNotificationBE plus a server-only
// "account_id", the account the notification is for).
// - GET /notification-center/v1/messages?type&next&limit: the signed-in account's notifications, newest first
//   (type "unread": only the unread ones), a page of limit from the offset "next", with the next page's offset.
// - POST /notification-center/v1/messages/read (body {"ids": [...]}, or {} for all): marks them read; an id the
//   account doesn't have → 404.
// Both need a signed-in user (401 without one).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object NewsRoutes : Routes {

    const val NEWS = "news"
    private const val ACCOUNT = "account_id"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        return when {
            path == "notification-center/v1/messages" && request.method == "GET" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val unreadOnly = request.query("type") == "unread"
                val mine = newsOf(data, data.accountId(account))
                    .filter { !unreadOnly || !it.get("is_read").asBoolean }
                    .sortedByDescending { it.text("created_at") }
                val from = request.query("next")?.toIntOrNull() ?: 0
                val limit = request.query("limit")?.toIntOrNull() ?: 10
                val page = mine.drop(from).take(limit)
                val messages = JsonArray().apply {
                    page.forEach { add(it.deepCopy().apply { remove(ACCOUNT) }) }
                }
                jsonAnswer(JsonObject().apply {
                    add("data", JsonObject().apply {
                        if (from + limit < mine.size) addProperty("next", (from + limit).toString())
                        add("messages", messages)
                    })
                })
            }
            path == "notification-center/v1/messages/read" && request.method == "POST" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val mine = newsOf(data, data.accountId(account))
                val ids = (request.json() as? JsonObject)?.getAsJsonArray("ids")?.map { it.asString }
                val chosen = if (ids == null) mine else ids.map { id ->
                    mine.find { it.text("id") == id } ?: return notFound()
                }
                chosen.forEach { it.addProperty("is_read", true) }
                emptyAnswer(204)
            }
            else -> null
        }
    }

    private fun newsOf(data: ServerData, accountId: String): List<JsonObject> =
        data.list(NEWS).map { it.asJsonObject }.filter { it.text(ACCOUNT) == accountId }
}
