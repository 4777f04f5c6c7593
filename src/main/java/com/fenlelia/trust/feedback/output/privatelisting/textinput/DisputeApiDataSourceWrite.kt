/*
 * Submits a dispute: put fetches the service root, follows its "claims" link to a URL and posts
 * the request body there as JSON, reporting through the failure or success callbacks. The request
 * id that put returns is the value cancel takes.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceWrite
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.gson.Gson
import java.net.URL

class DisputeApiDataSourceWrite(
    private val baseUrl: URL,
    private val headers: Map<String, String>,
    private val httpClient: HttpClient,
    private val gson: Gson
) : DataSourceWrite<String, DisputeRequest> {

    override fun put(token: String, disputeRequest: DisputeRequest, failure: (Exception) -> Unit, success: () -> Unit): String {
        // One id per call is passed to the root lookup and the post, and is also returned, so a
        // caller holding it can cancel that request.
        val requestId = TrustDataSourceUtils.generateRequestId()

        // Each step receives the same failure callback. The post goes out only from inside the
        // innermost URL callback, with the token's authorization header merged with the configured
        // headers.
        TrustDataSourceUtils.getServiceRoot(httpClient, gson, baseUrl, headers, requestId, failure) { serviceRoot ->
            serviceRoot.getLink("claims", failure) { claimsLink ->
                claimsLink.getUrl(null, failure) { claimsUrl ->
                    httpClient.post(
                        url = URL(claimsUrl),
                        data = gson.toJson(disputeRequest),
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
        // A null id is ignored; any other id is passed to the HTTP client's cancelRequest.
        requestId?.let { httpClient.cancelRequest(it) }
    }
}
