// Part of the replacement backend (stubs/server, see ReplacementServer): messaging, from the conversations of the
// data (conversations.json: each conversation with its advert, buyer, seller and messages) and the accounts.
// The app's messaging runs over a websocket (MessagingWebSocketClient, path /v2/ws/ of the messaging host): the
// upgrade needs a signed-in user (401 without a valid token); each request ({"req_type", "request_id",
// "payload"}) is answered with an ack, then {"status":"success"|"error", "req_type", "request_id", "response"}:
// the inbox by timestamp and its delta, a conversation's messages by timestamp and their delta, sending a message,
// creating a conversation from an advert (adverts.json names its seller), checking one by advert, getting one,
// marking read / unread, deleting (for the user only), blocking and unblocking a user, presence, pause/unpause.
// A sent message, a new conversation and a read conversation reach the other side's open sockets as events
// ({"type":"create_message"|"create_conversation"|"mark_inbox_as_read", "conversation_id", "payload"}).
// REST: GET v1/conversations/unread_count (the unread messages sent to the user), POST v1/attachments/images and
// v1/attachments/documents (the "file" part is stored and served back at its download_url), GET
// messaging-templates/v1/messaging/template/{ad_id} (the reply templates of message_templates.json offered for an
// advert the data holds), GET reply-time/v1/user/{id}/reply-time (how fast the user answers, from their
// conversations) and GET v1/info_area (404: the data holds no info area).
// Error codes are the ones the app's repositories react to: MSA0004 (a conversation about this advert exists),
// MSA0005 (blocked by the other side), MSA0006 (the user blocked the other side); MSA0001 for an unknown
// conversation or advert, MSA0002 for a request the server doesn't know.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MessagingRoutes : Routes {

    private const val CONVERSATIONS = "conversations"
    private const val BLOCKS = "messaging_blocks"
    private const val ADVERTS = "adverts"
    private const val TEMPLATES = "message_templates"

    /** The open sockets of each account, to push events to. */
    private val sockets = ConcurrentHashMap<String, CopyOnWriteArrayList<WebSocket>>()

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route.trimEnd('/')
        return when {
            path == "v2/ws" -> {
                val me = data.accountOf(request)?.let(data::accountId) ?: return unauthorized()
                MockResponse().withWebSocketUpgrade(Socket(me, data))
            }
            path == "v1/conversations/unread_count" && request.method == "GET" -> {
                val me = data.accountOf(request)?.let(data::accountId) ?: return unauthorized()
                val count = visibleTo(data, me).sumOf { unseen(it, me) }
                jsonAnswer(JsonObject().apply { addProperty("count", count) })
            }
            (path == "v1/attachments/images" || path == "v1/attachments/documents") && request.method == "POST" -> {
                data.accountOf(request) ?: return unauthorized()
                upload(request, data, path.substringAfterLast('/'))
            }
            path == "v1/info_area" && request.method == "GET" -> notFound() // the data holds no info area
            path.startsWith("reply-time/v1/user/") && path.endsWith("/reply-time") && request.method == "GET" -> {
                val user = path.removePrefix("reply-time/v1/user/").removeSuffix("/reply-time")
                data.account(user) ?: return notFound()
                jsonAnswer(JsonObject().apply { addProperty("reply_time", replyTime(data, user)) })
            }
            path.startsWith("messaging-templates/v1/messaging/template/") && request.method == "GET" -> {
                advert(data, path.substringAfterLast('/')) ?: return notFound()
                jsonAnswer(JsonObject().apply { add("templates", data.list(TEMPLATES)) })
            }
            else -> null
        }
    }

    /**
     * How fast [user] answers (ReplyTimeResponse.reply_time, the ad view's line above its message button): the
     * mean time from a message to them to their next message in the same conversation; empty when they never
     * answered one.
     */
    private fun replyTime(data: ServerData, user: String): String {
        val delays = involving(data, user).flatMap { conversation ->
            var asked: Instant? = null
            messages(conversation).mapNotNull { message ->
                val at = instant(message.text("created_at")!!)
                if (message.text("sender") != user) { if (asked == null) asked = at; null }
                else asked?.let { java.time.Duration.between(it, at).also { asked = null } }
            }
        }
        if (delays.isEmpty()) return ""
        val minutes = delays.sumOf { it.toMinutes() } / delays.size
        return when {
            minutes < 60 -> "Usually replies within an hour"
            minutes < 24 * 60 -> "Usually replies within ${minutes / 60 + 1} hours"
            else -> "Usually replies within ${minutes / (24 * 60) + 1} days"
        }
    }

    /** Pushes an event to the open sockets of an account. */
    private fun push(accountId: String, event: JsonObject) {
        sockets[accountId]?.forEach { it.send(event.toString()) }
    }

    /** Whether the account has a socket open. */
    private fun isOnline(accountId: String): Boolean = !sockets[accountId].isNullOrEmpty()

    private class Socket(val me: String, val data: ServerData) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.getOrPut(me) { CopyOnWriteArrayList() }.add(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val type = request.text("req_type").orEmpty()
            val id = request.text("request_id").orEmpty()
            val payload = request.getAsJsonObject("payload") ?: JsonObject()
            webSocket.send(JsonObject().apply { addProperty("status", "ack"); addProperty("request_id", id) }.toString())
            val answer = try {
                synchronized(data) { handle(type, payload, me, data) }
            } catch (e: Failure) {
                JsonObject().apply { addProperty("status", "error"); add("response", error(e.code)) }
            } catch (e: Exception) {
                System.err.println("replacement server: websocket $type failed: $e")
                e.printStackTrace()
                JsonObject().apply { addProperty("status", "error"); add("response", error("MSA0000")) }
            }
            answer.addProperty("req_type", type)
            answer.addProperty("request_id", id)
            webSocket.send(answer.toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            sockets[me]?.remove(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets[me]?.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets[me]?.remove(webSocket)
        }
    }

    private class Failure(val code: String) : Exception(code)

    private fun error(code: String) = JsonObject().apply { addProperty("code", code) }

    private fun success(response: JsonObject? = null) = JsonObject().apply {
        addProperty("status", "success")
        response?.let { add("response", it) }
    }

    /** Answers one websocket request of [me]. */
    private fun handle(type: String, payload: JsonObject, me: String, data: ServerData): JsonObject = when (type) {
        "pause", "unpause", "unread_counter" -> success(JsonObject())
        "get_conversations_by_timestamp_v2" -> {
            val before = payload.text("last_ts")?.let(::instant)
            val limit = payload.text("limit")?.toIntOrNull() ?: 30
            val page = visibleTo(data, me)
                .filter { before == null || instant(lastMessage(it).text("created_at")!!).isBefore(before) }
                .sortedByDescending { instant(lastMessage(it).text("created_at")!!) }
                .take(limit)
            success(JsonObject().apply {
                addProperty("offset", 0)
                addProperty("limit", limit)
                addProperty("items", page.size)
                addProperty("last_sync_ts", now())
                add("conversations", JsonArray().apply { page.forEach { add(conversationFor(it, me, data)) } })
            })
        }
        "get_conversations_delta_v2" -> {
            val since = instant(payload.text("last_sync_time").orEmpty().ifEmpty { throw Failure("MSA0007") })
            val visible = visibleTo(data, me)
            val known = payload.getAsJsonArray("conv_ids")?.map { it.asString }.orEmpty()
            success(JsonObject().apply {
                add("updates", JsonArray().apply {
                    visible.filter { !instant(it.text("updated_at")!!).isBefore(since) }.forEach { add(conversationFor(it, me, data)) }
                })
                add("deletes", JsonArray().apply {
                    known.filter { id -> visible.none { it.text("conversation_id") == id } }.forEach { add(it) }
                })
                addProperty("last_sync_ts", now())
            })
        }
        "get_messages_by_timestamp_v2" -> {
            val conversation = conversationOf(data, me, payload.text("conversation_id"))
            val before = payload.text("oldest_message_ts")?.let(::instant)
            val limit = payload.text("limit")?.toIntOrNull() ?: 30
            val page = messages(conversation)
                .filter { before == null || instant(it.text("created_at")!!).isBefore(before) }
                .sortedByDescending { instant(it.text("created_at")!!) }
                .take(limit)
            val oldest = page.lastOrNull()
            success(JsonObject().apply {
                addProperty("items", page.size)
                addProperty("limit", limit)
                addProperty("oldest_message_ts", oldest?.text("created_at") ?: conversation.text("created_at"))
                addProperty("oldest_message_id", oldest?.text("message_id").orEmpty())
                addProperty("last_sync_ts", now())
                add("messages", JsonArray().apply { page.forEach { add(messageFor(it, me)) } })
            })
        }
        "get_messages_delta_v2" -> {
            val conversation = conversationOf(data, me, payload.text("conversation_id"))
            val since = instant(payload.text("last_sync_time").orEmpty())
            val changed = messages(conversation).filter { !instant(it.text("updated_at")!!).isBefore(since) }
            success(JsonObject().apply {
                add("updates", JsonArray().apply { changed.forEach { add(messageFor(it, me)) } })
                add("read", JsonArray().apply {
                    changed.filter { it.get("read").asBoolean }.forEach { add(it.text("message_id")) }
                })
                add("deletes", JsonArray())
                addProperty("last_sync_ts", now())
            })
        }
        "send_message" -> {
            val conversation = conversationOf(data, me, payload.text("conversation_id"))
            checkNotBlocked(data, me, other(conversation, me))
            val message = addMessage(data, conversation, me, payload)
            success(JsonObject().apply {
                addProperty("message_id", message.text("message_id"))
                addProperty("message_ts", message.text("created_at"))
                addProperty("sequence_id", message.get("sequence_id").asLong)
            })
        }
        "create_conversation" -> {
            val adId = payload.text("ad_id").orEmpty()
            val seller = sellerOf(data, adId) ?: throw Failure("MSA0001")
            if (seller == me) throw Failure("MSA0001")
            if (conversationByAd(data, me, adId) != null) throw Failure("MSA0004")
            checkNotBlocked(data, me, seller)
            val created = now()
            val number = data.nextId(CONVERSATIONS, "number")
            val conversation = JsonObject().apply {
                addProperty("conversation_id", "c$number")
                addProperty("number", number)
                addProperty("client_conversation_id", payload.text("client_conversation_id"))
                addProperty("ad_id", adId.toLong())
                addProperty("buyer", me.toLong())
                addProperty("seller", seller.toLong())
                addProperty("created_at", created)
                addProperty("updated_at", created)
                add("deleted_by", JsonArray())
                add("marked_unread_by", JsonArray())
                add("messages", JsonArray())
            }
            data.add(CONVERSATIONS, conversation)
            val message = addMessage(data, conversation, me, payload.getAsJsonObject("message") ?: JsonObject(), notify = false)
            push(seller, event("create_conversation", conversation, conversationFor(conversation, seller, data)))
            success(JsonObject().apply {
                addProperty("conversation_id", conversation.text("conversation_id"))
                addProperty("message_id", message.text("message_id"))
                addProperty("message_created_at", message.text("created_at"))
                addProperty("created_at", created)
            })
        }
        "check_conversation" -> {
            val conversation = conversationByAd(data, me, payload.text("ad_id").orEmpty()) ?: throw Failure("MSA0001")
            success(JsonObject().apply { addProperty("conversation_id", conversation.text("conversation_id")) })
        }
        "get_conversation_v3" -> success(conversationFor(conversationOf(data, me, payload.text("conversation_id")), me, data))
        "mark_conversation_as_read" -> {
            val conversation = conversationOf(data, me, payload.text("conversation_id"))
            val read = messages(conversation).filter { it.text("sender") != me && !it.get("read").asBoolean }
            read.forEach { markRead(it) }
            val unmarked = conversation.getAsJsonArray("marked_unread_by").remove(com.google.gson.JsonPrimitive(me.toLong()))
            if (read.isNotEmpty() || unmarked) touch(conversation)
            if (read.isNotEmpty()) {
                push(other(conversation, me), event("mark_inbox_as_read", conversation, JsonObject().apply { addProperty("incoming", false) }))
            }
            success(JsonObject())
        }
        "mark_message_as_read" -> {
            val conversation = conversationOf(data, me, payload.text("conversation_id"))
            val message = messages(conversation).firstOrNull { it.text("message_id") == payload.text("message_id") }
                ?: throw Failure("MSA0001")
            if (message.text("sender") != me && !message.get("read").asBoolean) {
                markRead(message)
                touch(conversation)
            }
            success(JsonObject())
        }
        "mark_conversation_as_unread" -> {
            payload.getAsJsonArray("conversation_ids")?.forEach { id ->
                val conversation = conversationOf(data, me, id.asString)
                val marked = conversation.getAsJsonArray("marked_unread_by")
                if (!marked.contains(com.google.gson.JsonPrimitive(me.toLong()))) marked.add(me.toLong())
                touch(conversation)
            }
            success()
        }
        "delete_conversations" -> {
            payload.getAsJsonArray("ids")?.forEach { id ->
                val conversation = conversationOf(data, me, id.asString)
                conversation.getAsJsonArray("deleted_by").add(me.toLong())
                touch(conversation)
            }
            success()
        }
        "block_user_v2", "unblock_user_v2" -> {
            val user = payload.text("user_id") ?: throw Failure("MSA0001")
            data.account(user) ?: throw Failure("MSA0001")
            data.remove(BLOCKS) { it.text("by") == me && it.text("user") == user }
            if (type == "block_user_v2") data.add(BLOCKS, JsonObject().apply { addProperty("by", me); addProperty("user", user) })
            involving(data, me).filter { other(it, me) == user }.forEach(::touch)
            success()
        }
        "get_presence_v2" -> {
            val user = payload.text("uid") ?: throw Failure("MSA0001")
            data.account(user) ?: throw Failure("MSA0001")
            success(JsonObject().apply {
                addProperty("online", isOnline(user))
                addProperty("lastActivity", now())
            })
        }
        else -> throw Failure("MSA0002")
    }

    /** Adds a message from [me] to [conversation] (undeleting it for the other side) and tells the other side. */
    private fun addMessage(data: ServerData, conversation: JsonObject, me: String, sent: JsonObject, notify: Boolean = true): JsonObject {
        val list = conversation.getAsJsonArray("messages")
        val sequence = list.size() + 1L
        val created = now()
        val message = JsonObject().apply {
            val id = conversation.text("conversation_id") + "-m" + sequence
            addProperty("message_id", id)
            addProperty("client_message_id", sent.text("client_message_id")?.ifEmpty { null } ?: id)
            addProperty("sender", me.toLong())
            addProperty("text", sent.text("text").orEmpty())
            addProperty("type", sent.text("type") ?: "text")
            addProperty("created_at", created)
            addProperty("updated_at", created)
            addProperty("read", false)
            addProperty("sequence_id", sequence)
            add("attachments", sent.getAsJsonArray("attachments") ?: JsonArray())
        }
        list.add(message)
        conversation.remove("deleted_by")
        conversation.add("deleted_by", JsonArray())
        touch(conversation)
        val receiver = other(conversation, me)
        if (notify) push(receiver, event("create_message", conversation, messageFor(message, receiver)))
        return message
    }

    private fun event(type: String, conversation: JsonObject, payload: JsonObject) = JsonObject().apply {
        addProperty("type", type)
        addProperty("conversation_id", conversation.text("conversation_id"))
        addProperty("created_at", now())
        add("payload", payload)
    }

    private fun checkNotBlocked(data: ServerData, me: String, other: String) {
        if (blocks(data, me, other)) throw Failure("MSA0006")
        if (blocks(data, other, me)) throw Failure("MSA0005")
    }

    private fun blocks(data: ServerData, by: String, user: String) =
        data.records(BLOCKS).any { it.text("by") == by && it.text("user") == user }

    private fun markRead(message: JsonObject) {
        message.addProperty("read", true)
        message.addProperty("updated_at", now())
    }

    private fun touch(conversation: JsonObject) = conversation.addProperty("updated_at", now())

    /** The conversations [me] takes part in. */
    private fun involving(data: ServerData, me: String) =
        data.records(CONVERSATIONS).filter { it.text("buyer") == me || it.text("seller") == me }

    /** The conversations of [me]'s inbox: those it takes part in and hasn't deleted. */
    private fun visibleTo(data: ServerData, me: String) = involving(data, me).filter { conversation ->
        conversation.getAsJsonArray("deleted_by")?.none { it.asString == me } ?: true
    }

    private fun conversationOf(data: ServerData, me: String, id: String?): JsonObject =
        visibleTo(data, me).firstOrNull { it.text("conversation_id") == id } ?: throw Failure("MSA0001")

    private fun conversationByAd(data: ServerData, me: String, adId: String) =
        visibleTo(data, me).firstOrNull { it.text("ad_id") == adId && it.text("buyer") == me }

    private fun other(conversation: JsonObject, me: String): String =
        if (conversation.text("buyer") == me) conversation.text("seller")!! else conversation.text("buyer")!!

    private fun messages(conversation: JsonObject) = conversation.getAsJsonArray("messages").map { it.asJsonObject }

    private fun lastMessage(conversation: JsonObject) = messages(conversation).last()

    private fun unseen(conversation: JsonObject, me: String) =
        messages(conversation).count { it.text("sender") != me && !it.get("read").asBoolean }

    private fun advert(data: ServerData, adId: String): JsonObject? = data.find(ADVERTS, adId, "ad_id")

    private fun sellerOf(data: ServerData, adId: String): String? = advert(data, adId)?.text("account_id")

    /** A conversation as [me] is sent it (ConversationResponse). */
    private fun conversationFor(conversation: JsonObject, me: String, data: ServerData): JsonObject {
        val otherId = other(conversation, me)
        val last = lastMessage(conversation)
        val ad = advert(data, conversation.text("ad_id").orEmpty())
        return JsonObject().apply {
            add("participant_info", JsonObject().apply {
                addProperty("id", otherId)
                addProperty("name", data.account(otherId)?.text("params.name").orEmpty())
                addProperty("avatar_url", "")
            })
            addProperty("conversation_id", conversation.text("conversation_id"))
            addProperty("client_conversation_id", conversation.text("client_conversation_id"))
            add("ad_info", JsonObject().apply {
                addProperty("id", conversation.get("ad_id").asLong)
                addProperty("subject", ad?.text("subject").orEmpty())
                addProperty("image_url", ad?.let(::imageOf).orEmpty())
                addProperty("price_byn", ad?.text("price_byn"))
                addProperty("remuneration_type", ad?.text("remuneration_type"))
                addProperty("status", if (ad != null && AdViewRoutes.onListing(ad)) "active" else "inactive")
                addProperty("is_mine", conversation.text("seller") == me)
            })
            addProperty("created_at", conversation.text("created_at"))
            add("last_message", JsonObject().apply {
                addProperty("id", last.text("message_id"))
                addProperty("is_mine", last.text("sender") == me)
                addProperty("read", last.get("read").asBoolean)
                addProperty("preview", last.text("text"))
                addProperty("attachments_count", last.getAsJsonArray("attachments")?.size() ?: 0)
                addProperty("timestamp", last.text("created_at"))
            })
            addProperty("unseen", unseen(conversation, me))
            addProperty("type", "common")
            addProperty("is_blocked_participant", blocks(data, me, otherId))
            addProperty("is_blocked_by_participant", blocks(data, otherId, me))
            addProperty("marked_as_unread", conversation.getAsJsonArray("marked_unread_by")?.any { it.asString == me } == true)
            add("integrations", JsonArray())
        }
    }

    /** The first image of an advert: a path on this server or a full URL. */
    private fun imageOf(ad: JsonObject): String? {
        val image = (ad.get("images") as? JsonArray)?.firstOrNull() ?: return null
        val path = if (image.isJsonObject) image.asJsonObject.text("path") ?: image.asJsonObject.text("url") else image.asString
        return path?.let { if (it.startsWith("http")) it else (ReplacementServer.baseUrl().orEmpty() + it.trimStart('/')) }
    }

    /** A message as [me] is sent it (ConversationMessageResponse). */
    private fun messageFor(message: JsonObject, me: String) = JsonObject().apply {
        addProperty("created_at", message.text("created_at"))
        addProperty("message_id", message.text("message_id"))
        addProperty("client_message_id", message.text("client_message_id"))
        addProperty("is_mine", message.text("sender") == me)
        addProperty("text", message.text("text"))
        addProperty("type", message.text("type"))
        addProperty("read", message.get("read").asBoolean)
        add("attachments", message.getAsJsonArray("attachments") ?: JsonArray())
    }

    /** Keeps the uploaded "file" part and answers where it is served. */
    private fun upload(request: RecordedRequest, data: ServerData, kind: String): MockResponse {
        val part = request.parts().firstOrNull { it.name == "file" } ?: return emptyAnswer(400)
        val extension = part.fileName.orEmpty().substringAfterLast('.', "bin")
        val path = data.storeUpload("messaging/$kind", part.bytes, part.type ?: "application/octet-stream", extension)
        return jsonAnswer(JsonObject().apply {
            addProperty("filename", path.substringAfterLast('/'))
            addProperty("download_url", ReplacementServer.baseUrl().orEmpty() + path)
        })
    }

    private fun now(): String = Instant.now().toString()

    private fun instant(text: String): Instant = ZonedDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME).toInstant()
}
