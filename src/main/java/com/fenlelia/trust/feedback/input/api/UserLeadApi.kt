/*
 * Fetches the leads for one seller and item over HTTP and returns them as UserLeadResponseModel
 * objects through a callback. It loads the service root, follows its "leads" link, fills that link
 * with the seller and item ids, then sends a GET with the merged authorization headers and parses
 * the JSON array with Gson. Each step receives the same failure callback, so any error ends the
 * chain there.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.BaseApi
import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.net.URL

class UserLeadApi(
        internal val httpClient: HttpClient,
        internal val gson: Gson,
        private val baseUrl: URL,
        internal val headers: MutableMap<String, String>
) : BaseApi(httpClient),
        UserLeadsRemoteDataStore {

    override fun getUserLeads(authToken: String?,
                              sellerId: String,
                              itemId: String,
                              failure: (Exception) -> Unit,
                              success: (List<UserLeadResponseModel>) -> Unit): String? {
        // One id is generated per call, handed to both the service-root fetch and the final GET,
        // and returned, so the caller holds the id both requests carry.
        val id = TrustDataSourceUtils.generateRequestId()
        // Service root -> "leads" link -> URL for this seller and item -> leads request
        TrustDataSourceUtils.getServiceRoot(httpClient, gson, baseUrl, headers, id, failure) { serviceRoot ->
            serviceRoot.getLink("leads", failure) { leadReference ->
                leadReference.getUrl(createUserLeadsParams(sellerId, itemId), failure) { url ->
                    httpClient.get(
                            url = URL(url),
                            queryParams = null,
                            headers = TrustDataSourceUtils.mergeHeaders(headers, TrustDataSourceUtils.makeAuthorizationHeader(authToken)),
                            requestId = id,
                            failure = failure) { result ->
                        try {
                            // The anonymous TypeToken keeps the list's element type for Gson; if
                            // parsing yields null, as Gson does for an empty body, failure gets a
                            // JsonParseException rather than success receiving null.
                            gson.fromJson<List<UserLeadResponseModel>>(result, object : TypeToken<List<UserLeadResponseModel>>() {}.type)?.apply(success) ?: failure(JsonParseException("Failed to deserialize, result is null"))
                        } catch (e: JsonParseException) {
                            failure(e)
                        }
                    }
                }
            }
        }
        return id
    }

    /**
     * Parameter names under which the leads link receives the seller and item ids.
     */
    private fun createUserLeadsParams(sellerId: String, itemId: String): Map<String, String> {
        return mapOf("sellerExternalId" to sellerId, "itemExternalId" to itemId)
    }
}
