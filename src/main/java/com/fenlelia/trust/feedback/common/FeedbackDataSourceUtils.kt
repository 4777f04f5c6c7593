/*
 * Fetches an item's open feedback questions through a chain of asynchronous callbacks. The chain
 * resolves the service root, looks up its "open-feedback-on-item" link, expands that link to a
 * URL, sends a GET with the user's authorization header, and then deserializes the response. Every
 * stage forwards the same failure callback, so an error reported at any stage ends the chain
 * there. An empty response body is reported as FeedbackAlreadyLeftException instead of being
 * parsed.
 */
package com.fenlelia.trust.feedback.common

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.http.hal.HalModel
import com.fenlelia.trust.common.core.http.hal.HalReference
import com.fenlelia.trust.common.core.repository.datasource.FeedbackAlreadyLeftException
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.fenlelia.trust.feedback.input.model.Question
import com.fenlelia.trust.feedback.input.model.QuestionsList
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.net.URL

object FeedbackDataSourceUtils {
  /**
   * This is the only public entry point. The private functions below are its successive callback
   * stages and are reached only from here.
   */
  fun getOpenFeedbackOnItem(
    userToken: String,
    httpClient: HttpClient,
    gson: Gson,
    baseUrl: URL,
    headers: Map<String, String>,
    requestId: String,
    failure: (e: Exception) -> Unit,
    success: (QuestionsList) -> Unit
  ) {
    TrustDataSourceUtils.getServiceRoot(
      httpClient, gson, baseUrl, headers, requestId, failure
    ) { serviceRoot ->
      handleServiceRootResult(serviceRoot, userToken, httpClient, gson, headers, requestId, failure, success)
    }
  }

  private fun handleServiceRootResult(
    serviceRoot: HalModel,
    userToken: String,
    httpClient: HttpClient,
    gson: Gson,
    headers: Map<String, String>,
    requestId: String,
    failure: (e: Exception) -> Unit,
    success: (QuestionsList) -> Unit
  ) {
    serviceRoot.getLink("open-feedback-on-item",
      failure
    ) { result ->
      handleGetOpenFeedbackOnItemLinkResult(result, userToken, httpClient, gson, headers, requestId, failure, success)
    }
  }

  private fun handleGetOpenFeedbackOnItemLinkResult(
    hal: HalReference,
    userToken: String,
    httpClient: HttpClient,
    gson: Gson,
    headers: Map<String, String>,
    requestId: String,
    failure: (e: Exception) -> Unit,
    success: (QuestionsList) -> Unit
  ) {
    hal.getUrl(null, failure) { url ->
      getOpenFeedbackOnItem(
        URL(url),
        userToken, httpClient, gson, headers, requestId, failure, success
      )
    }
  }

  private fun getOpenFeedbackOnItem(
    url: URL,
    userToken: String,
    httpClient: HttpClient,
    gson: Gson,
    headers: Map<String, String>,
    requestId: String,
    failure: (e: Exception) -> Unit,
    success: (QuestionsList) -> Unit
  ) {
    // The caller's headers are merged with an authorization header built from userToken before the
    // request is sent.
    val openFeedbackHeaders = TrustDataSourceUtils.mergeHeaders(
      headers,
      TrustDataSourceUtils.makeAuthorizationHeader(userToken)
    )

    httpClient.get(
      url, null, openFeedbackHeaders,
      requestId,
      failure
    )
    { json ->
      if (json.isNotEmpty()) {
        deserializeOpenFeedbackResult(json, gson, failure, success)
      } else {
        failure(FeedbackAlreadyLeftException())
      }
    }
  }

  private fun deserializeOpenFeedbackResult(
    json: String,
    gson: Gson,
    failure: (e: Exception) -> Unit,
    success: (QuestionsList) -> Unit
  ) {
    try {
      // Gson returns null for empty input, which is why the null check below reports a
      // JsonParseException instead of calling success.
      gson.fromJson<QuestionsList>(json, object : TypeToken<QuestionsList>() {}.type).also {
        if (it != null) {
          (it.questions as? MutableList<Question>)?.retainAll(Question::isValidType)
          success(it)
        } else failure(JsonParseException("Failed to deserialize, result is null"))
      }

    } catch (e: JsonParseException) {
      // Only JsonParseException and its subclasses, such as Gson's JsonSyntaxException, are routed
      // to failure here.
      failure(e)
    }
  }
}
