/*
 * Fetches a user's public received feedback as a list of Participant by walking the service's
 * links. It loads the service root, follows the public-received-feedback link, fills that link's
 * URL with the user id as sdrn, then sends a GET request and parses the JSON body. Every step
 * shares one request id, which is handed back so that cancel can stop the HTTP request.
 */
package com.fenlelia.trust.feedback.output.publiclisting

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceRead
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.net.URL

class PublicFeedbackApiDataSourceRead(
        private val baseUrl: URL,
        private val headers: Map<String, String>,
        private val httpClient: HttpClient,
        private val gson: Gson
        ) : DataSourceRead<String, List<Participant>> {
    override fun get(userId: String,
            failure: (Exception) -> Unit,
            success: (List<Participant>) -> Unit): String {

        val requestId = TrustDataSourceUtils.generateRequestId()

        // Service root -> "public-received-feedback" link -> URL for the user -> feedback list
        TrustDataSourceUtils.getServiceRoot(httpClient, gson, baseUrl, headers, requestId, failure) { serviceRoot ->
            serviceRoot.getLink("public-received-feedback", failure) { publicFeedbackLink ->
                publicFeedbackLink.getUrl(hashMapOf("sdrn" to userId), failure) { publicFeedbackUrl ->
                    httpClient.get(URL(publicFeedbackUrl), null, headers, requestId, failure) { data ->
                        try {
                            // The anonymous TypeToken subclass keeps the generic List<Participant>
                            // type, which a plain class literal would lose to erasure.
                            val result = gson.fromJson<List<Participant>>(data, object: TypeToken<List<Participant>>() {}.type)
                            // Gson can yield null, for example for a body that is just null, so
                            // that case is reported as a parse failure rather than as success.
                            if (result == null) failure(JsonParseException("Failed to deserialize, result is null"))
                            else success(result)
                        } catch (ex: JsonParseException) {
                            failure(ex)
                        }
                    }
                }
            }
        }

        // The id is returned whatever the outcome, and results reach the caller only through
        // success or failure.
        return requestId
    }

    override fun cancel(requestId: String?) {
        // A null id does nothing.
        requestId?.let {
            httpClient.cancelRequest(it)
        }
    }
}
