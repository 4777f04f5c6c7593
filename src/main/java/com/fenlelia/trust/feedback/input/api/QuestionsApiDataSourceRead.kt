/*
 * Reads a QuestionsList for a string key by handing the whole request to
 * FeedbackDataSourceUtils.getOpenFeedbackOnItem with the injected client, Gson, base URL and
 * headers. get creates a request id, passes it along and returns it, so that id can later be given
 * to cancel, which forwards it to the HTTP client.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceRead
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.fenlelia.trust.feedback.common.FeedbackDataSourceUtils
import com.fenlelia.trust.feedback.input.model.QuestionsList
import com.google.gson.Gson

import java.net.URL

class QuestionsApiDataSourceRead (
        private val baseUrl: URL,
        private val headers: Map<String, String>,
        private val httpClient: HttpClient,
        private val gson: Gson
) : DataSourceRead<String, QuestionsList> {

    override fun get(token: String,
                     failure: (Exception) -> Unit,
                     success: (QuestionsList) -> Unit): String {
        val id = TrustDataSourceUtils.generateRequestId()
        FeedbackDataSourceUtils.getOpenFeedbackOnItem(token, httpClient, gson, baseUrl, headers, id, failure, success)
        return id
    }

    override fun cancel(requestId: String?) {
        // A null id is ignored and the client is not called.
        requestId?.let {
            httpClient::cancelRequest.invoke(it)
        }
    }

}
