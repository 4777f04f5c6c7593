/*
 * Fetches one UserProfile by user id through nested callbacks. It loads the service root, resolves
 * its profile link, fills that link with the user id, sends a GET and parses the JSON with Gson.
 * Every step shares one request id and the same failure callback, and get returns that id for use
 * with cancel.
 */
package com.fenlelia.trust.profile.core

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.DataSourceRead
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.URL

class UserProfileIdApiDataSource(
    private val baseUrl: URL,
    private val headers: Map<String, String>,
    private val httpClient: HttpClient,
    private val gson: Gson
) : DataSourceRead<String, UserProfile> {

    override fun get(
        userId: String,
        failure: (Exception) -> Unit,
        success: (UserProfile) -> Unit
    ): String? {
        // The id is created before any request, so the caller gets back an id that belongs to
        // every call in the chain.
        val requestId = TrustDataSourceUtils.generateRequestId()

        TrustDataSourceUtils.getServiceRoot(
            httpClient,
            gson,
            baseUrl,
            headers,
            requestId,
            failure
        ) { serviceRoot ->

            serviceRoot.getLink("profile", failure) { halReference ->

                halReference.getUrl(mapOf("userId" to userId), failure) { url ->

                    httpClient.get(URL(url), null, headers, requestId, failure) { userProfileJson ->

                        try {
                            val profileType = object: TypeToken<UserProfile>() {}.type
                            val profile: UserProfile? = gson.fromJson(userProfileJson, profileType)

                            // A null parse result is reported as a JsonParseException, so success
                            // only ever receives a non-null profile.
                            if (profile == null) {
                                failure(JsonParseException("Failed to deserialize, result is null"))
                            } else {
                                success(profile)
                            }

                        } catch (exception: JsonParseException) {
                            failure(exception)
                        }
                    }
                }
            }
        }

        return requestId
    }

    override fun cancel(requestId: String?) {
        // A null id is ignored; otherwise the HTTP client is asked to cancel the request carrying
        // that id.
        requestId?.apply {
            httpClient.cancelRequest(this)
        }
    }

}
