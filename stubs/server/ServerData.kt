// Part of the replacement backend (stubs/server, see ReplacementServer): the data it serves, in memory, by
// collection. Each collection is loaded from one JSON file of the data folder (<name>.json, in the backend's own
// wire format), and what the routes write changes it, so later reads show it. Also the sign-in tokens handed out
// and the files uploaded to the server.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ServerData(folder: File?) {

    /** An uploaded file, served back at the path it was stored under. */
    class Upload(val bytes: ByteArray, val contentType: String)

    private val collections = HashMap<String, JsonElement>()

    /** Uploaded files by path (no leading slash). */
    val uploads = ConcurrentHashMap<String, Upload>()

    /** Sign-in tokens handed out: token -> account id. */
    private val tokens = ConcurrentHashMap<String, String>()

    init {
        folder?.listFiles { file -> file.isFile && file.name.endsWith(".json") }?.forEach { file ->
            collections[file.nameWithoutExtension] = JsonParser.parseString(file.readText())
        }
    }

    /** The named collection of records (an empty one when the folder had none). */
    @Synchronized
    fun list(name: String): JsonArray = collections.getOrPut(name) { JsonArray() } as JsonArray

    /** The named single document (an empty one when the folder had none). */
    @Synchronized
    fun document(name: String): JsonObject = collections.getOrPut(name) { JsonObject() } as JsonObject

    /** Replaces a whole collection or document. */
    @Synchronized
    fun put(name: String, value: JsonElement) {
        collections[name] = value
    }

    /** The records of a collection, as objects. */
    fun records(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    /** The record of a collection whose [field] (a dotted path, such as "account.id") equals [id], or null. */
    fun find(name: String, id: String, field: String = "id"): JsonObject? =
        records(name).firstOrNull { it.text(field) == id }

    /** Adds a record to a collection and returns it. */
    @Synchronized
    fun add(name: String, record: JsonObject): JsonObject {
        list(name).add(record)
        return record
    }

    /** Removes the records of a collection that [predicate] accepts; true when one was removed. */
    @Synchronized
    fun remove(name: String, predicate: (JsonObject) -> Boolean): Boolean {
        val list = list(name)
        val kept = JsonArray()
        list.forEach { if (!predicate(it.asJsonObject)) kept.add(it) }
        val removed = kept.size() != list.size()
        collections[name] = kept
        return removed
    }

    /** One more than the largest numeric [field] of the collection (1 for an empty one). */
    @Synchronized
    fun nextId(name: String, field: String = "id"): Long =
        (records(name).mapNotNull { it.text(field)?.toLongOrNull() }.maxOrNull() ?: 0L) + 1

    //region accounts and sign-in

    /** The account whose e-mail, phone or login equals [login] (case-insensitive for e-mails). */
    fun accountByLogin(login: String): JsonObject? = records(ACCOUNTS).firstOrNull { account ->
        LOGIN_FIELDS.any { field -> account.text(field)?.equals(login.trim(), ignoreCase = true) == true } ||
            account.text("account.phone") == login.trim().removePrefix("+") // phones are kept as digits
    }

    /** The account of the given id. */
    fun account(id: String): JsonObject? = find(ACCOUNTS, id, ACCOUNT_ID)

    /** The account of the given id, else the one whose secured id ("account.id", what a seller's pages ask with) it is. */
    fun accountByAnyId(id: String): JsonObject? = account(id) ?: find(ACCOUNTS, id, "account.id")

    /** The id of an account record. */
    fun accountId(account: JsonObject): String = account.text(ACCOUNT_ID).orEmpty()

    /** The account's password as the data keeps it (never sent to the app). */
    fun passwordOf(account: JsonObject): String? = account.text(PASSWORD)

    /**
     * Checks [login] and [password] against the accounts and hands out a new token for the account, or null when
     * the login is unknown or the password is wrong.
     */
    fun signIn(login: String, password: String): String? {
        val account = accountByLogin(login) ?: return null
        if (passwordOf(account) != password) return null
        return issueToken(accountId(account))
    }

    /** Hands out a new token for the account of [accountId]. */
    fun issueToken(accountId: String): String =
        UUID.randomUUID().toString().replace("-", "").also { tokens[it] = accountId }

    /** Ends a token (sign-out). */
    fun endToken(token: String) {
        tokens.remove(token)
    }

    /** Ends every token of the account (a deleted account, a changed password). */
    fun endTokensOf(accountId: String) {
        tokens.values.removeIf { it == accountId }
    }

    /** The token a request carries in its Authorization header ("Bearer <token>" or "Token <token>"). */
    fun tokenOf(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.trim()?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() }

    /** The signed-in account of a request: the account its valid token names, or null. */
    fun accountOf(request: RecordedRequest): JsonObject? =
        tokenOf(request)?.let { tokens[it] }?.let { account(it) }

    //endregion

    /** Keeps an uploaded file and returns the path (no leading slash) it is served at. */
    fun storeUpload(folder: String, bytes: ByteArray, contentType: String, extension: String = "jpg"): String {
        val path = "${folder.trim('/')}/${UUID.randomUUID()}.$extension"
        uploads[path] = Upload(bytes, contentType)
        return path
    }

    companion object {
        const val ACCOUNTS = "accounts"

        /** Where an account record keeps its id, its password and the names a user signs in with. */
        const val ACCOUNT_ID = "account.account_id"
        const val PASSWORD = "password"
        private val LOGIN_FIELDS = listOf("account.email", "account.phone", "login")
    }
}

/** The text of a field given by a dotted path ("account.email"), or null when it is missing or null. */
fun JsonObject.text(path: String): String? {
    var element: JsonElement? = this
    for (part in path.split('.')) {
        element = (element as? JsonObject)?.get(part) ?: return null
    }
    return element?.takeIf { it.isJsonPrimitive }?.asString
}
