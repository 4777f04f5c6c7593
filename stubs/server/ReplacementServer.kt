// Stands in for the marketplace backend, which can't be had: serves, on this machine, the endpoints the program's
// start calls, over OkHttp's MockWebServer. They are the app settings (AppSettingsApi / BlocketAppSettingsApi:
// GET content/version.json, fallback GET bapi/version.json) and the signed-in user's account (UserInfoApi: GET
// /accounts-mngt/v2/account, POST /accounts-mngt/v1/account/delete). It keeps what it is sent (PUT of the same path)
// and answers from that; nothing is made up. Until something is sent, the settings are empty ({}: no update
// versions, so no update prompt) and there is no account (401: not signed in).
// Started by the launcher (by.zalrezo.app.AppLauncher) and by the tests: ReplacementServer.start() points
// app.network2.ApiUrls at it (system property api.base.url); ReplacementServer.stop() ends it.
package server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

object ReplacementServer {

    private const val BASE_URL_PROPERTY = "api.base.url"

    /** The settings document, served under both settings hosts. */
    private const val SETTINGS = "version.json"

    /** The signed-in user's account. */
    private const val ACCOUNT = "accounts-mngt/v2/account"

    private const val ACCOUNT_DELETE = "accounts-mngt/v1/account/delete"

    private val settingsPaths = setOf("content/$SETTINGS", "bapi/$SETTINGS")

    /** What the server was sent, by resource (SETTINGS, ACCOUNT): the JSON body as received. */
    private val store = ConcurrentHashMap<String, String>()

    private var server: MockWebServer? = null

    /**
     * Starts the server on a free local port (or the given one) with an empty store and points the app's base URL
     * at it. Returns the base URL. A running server is stopped first.
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String {
        stop()
        store.clear()
        val started = MockWebServer().apply {
            dispatcher = Handler
            start(port)
        }
        server = started
        val base = started.url("/").toString()
        System.setProperty(BASE_URL_PROPERTY, base)
        return base
    }

    @JvmStatic
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** The base URL of the running server, or null when it is not running. */
    @JvmStatic
    fun baseUrl(): String? = server?.url("/")?.toString()

    private fun resourceOf(path: String): String? = when {
        path in settingsPaths -> SETTINGS
        path == ACCOUNT -> ACCOUNT
        else -> null
    }

    private fun json(code: Int, body: String) = MockResponse()
        .setResponseCode(code)
        .addHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body)

    private object Handler : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl?.encodedPath?.trimStart('/') ?: return MockResponse().setResponseCode(400)
            if (request.method == "POST" && path == ACCOUNT_DELETE) {
                return if (store.remove(ACCOUNT) != null) MockResponse().setResponseCode(204)
                else MockResponse().setResponseCode(401)
            }
            val resource = resourceOf(path) ?: return MockResponse().setResponseCode(404)
            return when (request.method) {
                "GET" -> {
                    val stored = store[resource]
                    when {
                        stored != null -> json(200, stored)
                        resource == SETTINGS -> json(200, "{}")
                        else -> MockResponse().setResponseCode(401)
                    }
                }
                "PUT" -> {
                    val body = request.body.readUtf8()
                    store[resource] = body
                    json(200, body)
                }
                "DELETE" -> {
                    store.remove(resource)
                    MockResponse().setResponseCode(204)
                }
                else -> MockResponse().setResponseCode(405)
            }
        }
    }
}
