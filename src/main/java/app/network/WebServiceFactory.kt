/*
 * Hides WebServiceImpl behind the WebService interface and fills in a default timeout of 10_000
 * and an executor.
 */
package app.network

import analytics.json.JsonConverter
import com.rudderstack.web.internal.WebServiceImpl
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object WebServiceFactory {

    fun create(baseUrl: String, jsonAdapter: JsonConverter,
               defaultTimeout: Int = 10_000,
               executor: ExecutorService = Executors.newCachedThreadPool()): WebService {
        return WebServiceImpl(baseUrl, jsonAdapter, defaultTimeout, executor)
    }
}
