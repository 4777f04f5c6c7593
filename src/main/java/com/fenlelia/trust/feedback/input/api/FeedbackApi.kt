/*
 * Creates a trade between a seller and a buyer for an item by posting to a URL found through the
 * service root. createTrade() loads the service root, takes its "trades-user" link, and posts the
 * body built by createTradeRequest. It then parses the reply into a CreateTradeResponseModel for
 * the success callback. The same request id is used for both requests and is returned to the
 * caller.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.BaseApi
import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.generateRequestId
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.getServiceRoot
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.makeAuthorizationHeader
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils.mergeHeaders
import com.fenlelia.trust.feedback.input.model.CreateTradeRequestModel
import com.fenlelia.trust.feedback.input.model.CreateTradeResponseModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.URL

class FeedbackApi(
    private val httpClient: HttpClient,
    private val gson: Gson,
    private val baseUrl: URL,
    private val headers: Map<String, String>
) : BaseApi(httpClient), FeedbackRemoteDataStore {

    override fun createTrade(
        authToken: String?,
        sellerId: String,
        buyerId: String,
        itemId: String,
        segmentId: String,
        itemTitle: String?,
        itemPictureUrl: String?,
        failure: (Exception) -> Unit,
        success: (CreateTradeResponseModel) -> Unit
    ): String {
        // authToken may be null and is passed unchanged to makeAuthorizationHeader.
        val requestId = generateRequestId()

        getServiceRoot(
            httpClient,
            gson,
            baseUrl,
            headers,
            requestId,
            failure
        ) {
            it.getLink("trades-user", failure) {
                it.getUrl(failure = failure) {
                    // The title and picture URL are optional and go into the body as given. The
                    // merged headers add the authorization header to the configured ones.
                    httpClient.post(
                        URL(it),
                        gson.toJson(createTradeRequest(sellerId, buyerId, itemId, segmentId, itemTitle, itemPictureUrl)),
                        "application/hal+json;charset=UTF-8",
                        mergeHeaders(headers, makeAuthorizationHeader(authToken)),
                        requestId,
                        failure
                    ) { response ->
                        try {
                            // Gson returns null for an empty reply, and such a result is reported
                            // as a JsonParseException instead of reaching success. A malformed
                            // reply throws JsonParseException, which is caught below, so both
                            // cases end in failure.
                            gson.fromJson<CreateTradeResponseModel>(
                                response,
                                object : TypeToken<CreateTradeResponseModel?>() {}.type
                            )
                                ?.run {
                                    success(this)
                                }
                                ?: failure(JsonParseException("Failed to deserialize, result is null"))
                        } catch (e: JsonParseException) {
                            failure(e)
                        }
                    }
                }
            }
        }
        return requestId
    }

    /**
     * Maps the arguments in order onto CreateTradeRequestModel.
     */
    private fun createTradeRequest(
        sellerId: String,
        buyerId: String,
        itemId: String,
        segmentId: String,
        itemTitle: String?,
        itemPictureUrl: String?
    ) = CreateTradeRequestModel(sellerId, buyerId, itemId, segmentId, itemTitle, itemPictureUrl)
}
