package com.fenlelia.trust.common.repository.datasource

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.http.hal.HalModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.URL
import java.util.HashMap
import java.util.UUID

/**
 * Common method for Trust repositories
 */
internal object TrustDataSourceUtils {
    /**
     * Builds the Bearer Authorization header used by authenticated endpoints
     */
    fun makeAuthorizationHeader(userToken: String) : HashMap<String, String> = hashMapOf("Authorization" to "Bearer $userToken")
    /**
     * Later maps win on duplicate keys, so pass defaults first and overrides last.
     */
    fun mergeHeaders(vararg headers: Map<String, String>): Map<String, String> {
        val mergedHeaders = hashMapOf<String, String>()
        headers.forEach { mergedHeaders.putAll(it) }
        return mergedHeaders
    }
    /**
     * Uses a reified TypeToken so that Gson deserializes generic types (e.g. collections)
     * to the right type instead of erased ones
     */
    inline fun <reified T> deserialize(gson: Gson, json: String, failure: (Exception) -> Unit, success: (T) -> Unit) {
        try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type).let {
                // Gson yields null for empty input, so null is reported as a parse failure instead
                // of passed to success.
                if (it == null) failure(JsonParseException("Failed to deserialize, result is null"))
                else success(it)
            }
        } catch (exception: JsonParseException) {
            // Only JsonParseException is caught; other exceptions propagate to the caller.
            failure(exception)
        }
    }
    /**
     * Deserializes without triggering callbacks; returns null on failure
     */
    inline fun <reified T> deserialize(gson: Gson, json: String): T? {
        // Unlike the callback overload, a null result from Gson is returned as is.
        var result: T? = null
        try {
            result = gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (exception: JsonParseException) {
            // result stays null
        }
        return result
    }
    /**
     * Serializes [model] to JSON
     */
    fun <T> serialize(gson: Gson, model: T): String {
        return gson.toJson(model)
    }
    /**
     * Generates a random ID that can later be used to cancel requests
     */
    fun generateRequestId() = UUID.randomUUID().toString()
    /**
     * This method queries the default ServiceRoot from UserTrusts API.
     * @param baseUrl Used to fetch the ServiceRoot; further information should be extracted from the resolved `HalModel`.
     * @param requestId The specific id of each request is used later by the cancel method of the request.
     */
    fun getServiceRoot(
            httpClient: HttpClient,
            gson: Gson,
            baseUrl: URL,
            headers: Map<String, String>,
            requestId: String,
            failure: (Exception) -> Unit,
            success: (HalModel?) -> Unit
    ) {
        // Both HTTP failures and JSON parse failures reach the same failure callback.
        httpClient.get(baseUrl, headers = headers, requestId = requestId,
                failure = failure,
                success = { serviceRootJson ->
                    deserialize<HalModel?>(gson, serviceRootJson, failure, success)
                }
        )
    }

}
