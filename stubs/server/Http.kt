// Part of the replacement backend (stubs/server, see ReplacementServer): what every route file uses to read a
// request and to write an answer.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

/** The request's path without the query and without the leading slash, decoded. */
val RecordedRequest.route: String
    get() = requestUrl?.encodedPath?.trimStart('/')?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()

/** The first value of a query parameter. */
fun RecordedRequest.query(name: String): String? = requestUrl?.queryParameter(name)

/** Every value of a query parameter. */
fun RecordedRequest.queries(name: String): List<String> = requestUrl?.queryParameterValues(name)?.filterNotNull().orEmpty()

/** The query parameters, each with its first value. */
fun RecordedRequest.queryMap(): Map<String, String> = requestUrl?.let { url ->
    url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
}.orEmpty()

/** The body as text (read once: keep what it returns). */
fun RecordedRequest.text(): String = body.readUtf8()

/** The body parsed as JSON, or null when it is empty or no JSON. */
fun RecordedRequest.json(): JsonElement? =
    text().takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }

/** A part of a multipart body: its form field's name, the file's name and content type, and its bytes. */
class Part(val name: String?, val fileName: String?, val type: String?, val bytes: ByteArray)

/** The parts of a multipart request body; none when the body is not multipart. */
fun RecordedRequest.parts(): List<Part> {
    val boundary = getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return emptyList()
    return MultipartReader(body, boundary).use { reader ->
        generateSequence { reader.nextPart() }.map { part ->
            val disposition = part.headers["Content-Disposition"].orEmpty()
            fun field(key: String) = Regex("""$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            Part(field("name"), field("filename"), part.headers["Content-Type"], part.body.readByteArray())
        }.toList()
    }
}

/** A form-urlencoded body, each name with its first value. */
fun RecordedRequest.form(): Map<String, String> = text().split('&').filter { it.contains('=') }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

/**
 * Matches [path] against [pattern], whose segments in braces ("v1/ads/{id}") take any one segment. Returns the
 * values of those segments by name, or null when the path doesn't match.
 */
fun match(pattern: String, path: String): Map<String, String>? {
    val wanted = pattern.trim('/').split('/')
    val given = path.trim('/').split('/')
    if (wanted.size != given.size) return null
    val values = HashMap<String, String>()
    for ((w, g) in wanted.zip(given)) {
        when {
            w.startsWith("{") && w.endsWith("}") -> values[w.substring(1, w.length - 1)] = g
            w != g -> return null
        }
    }
    return values
}

/** A JSON answer. */
fun jsonAnswer(body: Any, code: Int = 200): MockResponse = MockResponse()
    .setResponseCode(code)
    .addHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())

/** An answer with no body. */
fun emptyAnswer(code: Int = 204): MockResponse = MockResponse().setResponseCode(code)

/** 404, as the backend answers for an id it doesn't know. */
fun notFound(): MockResponse = emptyAnswer(404)

/** 401, as the backend answers a request that needs a signed-in user and carries no valid token. */
fun unauthorized(): MockResponse = emptyAnswer(401)

/**
 * A failed answer with the error body the app's BackendErrorParser reads: {"error": {code, message, label}}, the
 * label being the text to show ({"text": message}).
 */
fun errorAnswer(code: Int, label: String, message: String): MockResponse {
    val error = com.google.gson.JsonObject().apply {
        addProperty("code", label)
        addProperty("message", message)
        add("label", com.google.gson.JsonObject().apply { addProperty("text", message) })
    }
    return jsonAnswer(com.google.gson.JsonObject().apply { add("error", error) }, code)
}
