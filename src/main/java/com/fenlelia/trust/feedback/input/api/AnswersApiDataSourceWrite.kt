/*
 * Sends a list of answers for an open feedback as a PATCH request, reached through a chain of
 * callbacks. put() starts the chain and returns its request id. cancel() takes that id and passes
 * it to the HTTP client to stop the request.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceWrite
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.generateRequestId
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.makeAuthorizationHeader
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.mergeHeaders
import com.fenlelia.trust.feedback.common.FeedbackDataSourceUtils.getOpenFeedbackOnItem
import com.fenlelia.trust.feedback.input.model.AnswersList
import com.google.gson.Gson
import java.net.URL

class AnswersApiDataSourceWrite(
    private val baseUrl: URL,
    private val headers: Map<String, String>,
    private val httpClient: HttpClient,
    private val gson: Gson
) : DataSourceWrite<String, AnswersList> {

    override fun put(
        token: String,
        answersList: AnswersList,
        failure: (e: Exception) -> Unit,
        success: () -> Unit
    ): String {
        // One id is generated up front and passed to every request in the chain, so the returned
        // id identifies each of them.
        val requestId = generateRequestId()
        getOpenFeedbackOnItem(
            token,
            httpClient,
            gson,
            baseUrl,
            headers,
            requestId,
            failure
        ) {
            // Each nested step receives the caller's failure callback, so an error at any step is
            // reported there and the later steps, including the PATCH, do not run.
            it.getLink("feedback", failure) {
                it.getUrl(failure = failure) {
                    httpClient.patch(
                        URL(it),
                        gson.toJson(answersList),
                        "application/hal+json;charset=UTF-8",
                        mergeHeaders(
                            headers,
                            makeAuthorizationHeader(token)
                        ),
                        requestId,
                        failure) {
                        success()
                    }
                }
            }
        }

        // The id is returned once the chain is started, and results reach the caller only through
        // failure or success.
        return requestId
    }

    override fun cancel(requestId: String?) {
        // A null id is ignored.
        requestId?.let {
            httpClient.cancelRequest(it)
        }
    }
}
