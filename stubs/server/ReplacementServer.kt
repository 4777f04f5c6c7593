// Stands in for the marketplace backend, which can't be had: one OkHttp MockWebServer on this machine that serves
// every job of the app from the data it keeps in memory (ServerData), loaded at start from the folder named by the
// system property server.data (default stubs/server/data/). Each part of the app has its route file
// (<Part>Routes.kt, a Routes object); a request goes to each in turn, and the first that knows it answers. What
// nobody answers gets 404, as does an uploaded file's path that holds nothing.
// Started by the launcher (by.zalrezo.app.AppLauncher) and by the tests: ReplacementServer.start() points
// app.network2.ApiUrls at it (system property api.base.url); ReplacementServer.stop() ends it.
package server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** The endpoints of one part of the app. */
interface Routes {

    /** The answer to [request], or null when the request isn't one of this part's endpoints. */
    fun answer(request: RecordedRequest, data: ServerData): MockResponse?
}

object ReplacementServer {

    private const val BASE_URL_PROPERTY = "api.base.url"

    private const val DATA_PROPERTY = "server.data"

    private const val DEFAULT_DATA = "stubs/server/data"

    /** The parts' routes, asked in this order. */
    private val routes: List<Routes> = listOf(
        StartRoutes,
        AuthRoutes,
        MessagingRoutes,
        MyAdsRoutes, FavoritesRoutes,
        PostingRoutes,
        ProfileRoutes,
        ListingRoutes,
        AdViewRoutes, ZenvevelRoutes,
        PaymentsRoutes, PaidCabinetRoutes,
        DeliveryRoutes, BasketRoutes, BookingRoutes,
        NewsRoutes, RatingsRoutes, DeepLinkRoutes,
    )

    private var server: MockWebServer? = null

    /**
     * The port of the last start: a new start in the same process takes it again, so the base URL stays the one
     * the app's clients were built with (some build theirs once per process).
     */
    private var lastPort = 0

    /** The data the running server serves (a test may read it, or change it through its own calls). */
    @JvmStatic
    lateinit var data: ServerData
        private set

    /**
     * Starts the server on the given port, else on the port of the last start in this process while it is free,
     * else on a free local port, with the data of [dataFolder] (by default the
     * folder the system property server.data names, else stubs/server/data) and points the app's base URL at it.
     * Returns the base URL. A running server is stopped first.
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, dataFolder: File = File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA))): String {
        stop()
        data = ServerData(dataFolder.takeIf { it.isDirectory })
        val started = runCatching { listen(if (port == 0) lastPort else port) }.getOrElse { listen(port) }
        server = started
        lastPort = started.port
        val base = started.url("/").toString()
        System.setProperty(BASE_URL_PROPERTY, base)
        return base
    }

    /**
     * A server on [port], else (0) on a free port it is given: MockWebServer sets SO_REUSEADDR only on a port it is
     * given, and the connections of a server without it, left closing by stop(), keep a later start off its port.
     */
    private fun listen(port: Int) = MockWebServer().apply {
        dispatcher = Handler
        start(port.takeIf { it != 0 } ?: ServerSocket(0).use { it.localPort })
    }

    @JvmStatic
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** The paths the running server was asked for since the last call, oldest first (its recorded requests). */
    fun takeRequestedPaths(): List<String> =
        server?.let { s -> generateSequence { s.takeRequest(0, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList() }.orEmpty()

    /** The base URL of the running server, or null when it is not running. */
    @JvmStatic
    fun baseUrl(): String? = server?.url("/")?.toString()

    private object Handler : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val data = data
            return try {
                synchronized(data) {
                    routes.firstNotNullOfOrNull { it.answer(request, data) }
                        ?: uploaded(request, data)
                        ?: notFound().also { System.err.println("replacement server: no route for ${request.method} ${request.path}") }
                }
            } catch (e: Exception) {
                System.err.println("replacement server: ${request.method} ${request.path} failed: $e")
                e.printStackTrace()
                emptyAnswer(500)
            }
        }

        /** A file uploaded to the server, at the path it was stored under. */
        private fun uploaded(request: RecordedRequest, data: ServerData): MockResponse? {
            if (request.method != "GET") return null
            val upload = data.uploads[request.route] ?: return null
            return MockResponse()
                .addHeader("Content-Type", upload.contentType)
                .setBody(okio.Buffer().write(upload.bytes))
        }
    }
}
