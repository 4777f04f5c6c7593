// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.web.internal

import analytics.json.JsonConverter
import app.network.WebService
import app.network.HttpResponse
import com.rudderstack.rudderjsonadapter.RudderTypeAdapter
import java.io.IOException
import java.util.concurrent.ExecutorService

/** Makes no network call: every request answers, on [executor], with a connection error. */
class WebServiceImpl(
    private val baseUrl: String,
    private val jsonAdapter: JsonConverter,
    private val defaultTimeout: Int,
    private val executor: ExecutorService,
) : WebService {
    override fun <T> execute(
        headers: Map<String, String>,
        query: Map<String, String>,
        body: String,
        endpoint: String,
        responseTypeAdapter: RudderTypeAdapter<T>,
        isGzipEnabled: Boolean,
        callback: (HttpResponse<T>) -> Unit,
    ) {
        executor.execute {
            callback(HttpResponse(status = -1, body = null, errorBody = null, error = IOException("No network in the stand-in web service: $baseUrl$endpoint")))
        }
    }
}
