/*
 * Contract for sending a request to an endpoint and handing back the typed HttpResponse through a
 * callback.
 */
package app.network

import com.rudderstack.rudderjsonadapter.RudderTypeAdapter

interface WebService {

    fun <T> execute(
        headers: Map<String, String>,
        query: Map<String, String>,
        body: String,
        endpoint: String,
        responseTypeAdapter: RudderTypeAdapter<T>,
        isGzipEnabled: Boolean,
        callback: (HttpResponse<T>) -> Unit
    )
}
