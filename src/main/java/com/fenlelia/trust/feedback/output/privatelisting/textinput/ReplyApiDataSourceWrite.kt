/*
 * Posts a reply: put fetches the service root, follows its "replies" link to a URL and sends the
 * body there as JSON, reporting through the failure or success callbacks. It returns the id that
 * cancel expects.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceWrite
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.gson.Gson
import java.net.URL

class ReplyApiDataSourceWrite(
    private val baseUrl: URL,
    private val headers: Map<String, String>,
    private val httpClient: HttpClient,
    private val gson: Gson
) : DataSourceWrite<String, ReplyRequest> {

    override fun put(token: String, replyRequest: ReplyRequest, failure: (Exception) -> Unit, success: () -> Unit): String {
        // The same generated id tags the root lookup and the post, and is returned so the caller
        // can cancel.
        val requestId = TrustDataSourceUtils.generateRequestId()

        TrustDataSourceUtils.getServiceRoot(httpClient, gson, baseUrl, headers, requestId, failure) { serviceRoot ->
            serviceRoot.getLink("replies", failure) { repliesLink ->
                repliesLink.getUrl(null, failure) { repliesUrl ->
                    httpClient.post(
                        url = URL(repliesUrl),
                        data = gson.toJson(replyRequest),
                        contentType = "application/hal+json;charset=UTF-8",
                        headers = TrustDataSourceUtils.mergeHeaders(TrustDataSourceUtils.makeAuthorizationHeader(token), headers),
                        requestId = requestId,
                        failure = failure,
                        success = { success.invoke() }
                    )
                }
            }
        }
        return requestId
    }

    override fun cancel(requestId: String?) {
        // Null is ignored; otherwise the id is passed to the HTTP client.
        requestId?.let { httpClient.cancelRequest(it) }
    }
}
