/*
 * Fetches one user's profile by following hypermedia links. It loads the service root, resolves
 * the "profile" link, fills that link's userId template, sends a GET to the resulting URL and
 * parses the body with Gson. Each stage passes errors to the same failure callback. One request
 * id, made up front, tags the service-root fetch and the profile GET, and cancel uses that id to
 * stop the request.
 */
package com.fenlelia.trust.profile.group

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
): DataSourceRead<String, UserProfile> {

    override fun get(userId: String,
                     failure: (Exception) -> Unit,
                     success: (UserProfile) -> Unit): String {
        // The id is created before any call so that it is shared by both HTTP requests and can be
        // returned to the caller for use with cancel.
        val requestId = TrustDataSourceUtils.generateRequestId()
        TrustDataSourceUtils.getServiceRoot(
            httpClient = httpClient,
            gson = gson,
            baseUrl = baseUrl,
            headers = headers,
            requestId = requestId,
            failure = failure,
            success = { serviceRoot ->
                serviceRoot.getLink("profile", failure) { profileLink ->
                    profileLink.getUrl(mapOf(
                        "userId" to userId
                    ), failure) { link ->
                        httpClient.get(
                            URL(link),
                            null,
                            headers,
                            requestId,
                            failure
                        ) { jsonString ->
                            try {
                                // Gson returns null for an empty body, so the result is typed as
                                // nullable instead of assumed present.
                                val userProfile: UserProfile? = gson.fromJson(jsonString,
                                    object: TypeToken<UserProfile>() {}.type
                                )
                                userProfile?.let {
                                    success(it)
                                } ?: run {
                                    // A null parse becomes a JsonParseException, so callers get
                                    // the same failure type for an empty body as for malformed
                                    // JSON.
                                    failure(JsonParseException("Failed to deserialize, result is null"))
                                }
                            } catch (e: JsonParseException) {
                                failure(e)
                            }
                        }
                    }
                }
            }
        )
        return requestId
    }

    override fun cancel(requestId: String?) {
        // A null id is ignored, so calling cancel without an issued request does nothing.
        requestId?.let {
            httpClient.cancelRequest(it)
        }
    }
}
