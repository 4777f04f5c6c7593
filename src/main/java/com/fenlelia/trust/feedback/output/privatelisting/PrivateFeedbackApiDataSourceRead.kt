/*
 * Fetches the signed-in user's private trade list in callback steps. It resolves the service root,
 * follows its "private-user-trades" link, sends a GET to that URL with the token as an
 * authorization header, and parses the JSON into a list of Trade. An error at any step goes to
 * failure. The request id is returned to the caller so it can be passed to cancel.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceRead
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.URL

class PrivateFeedbackApiDataSourceRead(
        private val baseUrl: URL,
        private val headers: Map<String, String>,
        private val httpClient: HttpClient,
        private val gson: Gson
) : DataSourceRead<String, List<Trade>> {

    override fun get(token: String, failure: (Exception) -> Unit, success: (List<Trade>) -> Unit): String {
        // One id is shared by the service-root lookup and the trades request.
        val requestId = TrustDataSourceUtils.generateRequestId()

        TrustDataSourceUtils.getServiceRoot(
                httpClient, gson, baseUrl,
                headers, requestId, failure) { serviceRoot ->
            serviceRoot.getLink("private-user-trades", failure) { privateFeedbackLink ->
                privateFeedbackLink.getUrl(null, failure) { privateFeedbackUrl ->
                    httpClient.get(URL(privateFeedbackUrl), null,
                            TrustDataSourceUtils.mergeHeaders(headers,
                                    TrustDataSourceUtils.makeAuthorizationHeader(token)),
                            requestId, failure) { data ->
                        try {
                            // Gson returns null for empty input. Throwing here sends that case to
                            // failure instead of delivering an empty list.
                            val trades: List<Trade> = gson.fromJson(data, object : TypeToken<List<Trade>>() {}.type)
                                    ?: throw JsonParseException("Failed to deserialize, result is null")

                            success(trades)
                        } catch (e: JsonParseException) {
                            // Only parse errors are caught here. Other exceptions from the
                            // callback chain propagate.
                            failure(e)
                        }
                    }
                }
            }
        }

        return requestId
    }

    override fun cancel(requestId: String?) {
        // A null id is ignored.
        requestId?.let {
            httpClient.cancelRequest(it)
        }
    }
}
