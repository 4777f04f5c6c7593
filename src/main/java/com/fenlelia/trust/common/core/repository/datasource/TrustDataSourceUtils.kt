/*
 * Shared Gson and HTTP helpers for the data sources: JSON conversion, fetching and parsing the HAL
 * service root, request ids and header maps. getServiceRoot passes the result of HttpClient.get
 * into deserialize, so a single failure callback receives both transport errors and parse errors.
 */
package com.fenlelia.trust.common.core.repository.datasource

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.http.hal.HalModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.URL
import java.util.UUID

object TrustDataSourceUtils {

  /**
   * Reports through callbacks and treats a null Gson result as a parse error. Because success runs
   * inside the try, a JsonParseException thrown from it also reaches failure.
   */
  inline fun <reified T> deserialize(gson: Gson, json: String?, failure: (Exception) -> Unit, success: (T) -> Unit) {
    try {
      val deserializedModel: T = gson.fromJson(json, object : TypeToken<T>() {}.type)
        ?: throw JsonParseException("Failed to deserialize, result is null")
      success(deserializedModel)
    } catch (e: JsonParseException) {
      failure(e)
    }
  }

  /**
   * Returns null both when parsing throws JsonParseException and when Gson itself yields null, so
   * callers cannot tell the two cases apart.
   */
  inline fun <reified T> deserialize(gson: Gson, json: String?): T? {
    return try {
      val deserializedModel: T? = gson.fromJson(json, object : TypeToken<T>() {}.type)
      deserializedModel
    } catch (e: JsonParseException) {
      null
    }
  }

  fun <T : Any> serialize(gson: Gson, model: T): String {
    return gson.toJson(model)
  }

  fun getServiceRoot(
    httpClient: HttpClient,
    gson: Gson,
    baseUrl: URL,
    headers: Map<String, String>,
    requestId: String,
    failure: (Exception) -> Unit,
    success: (model: HalModel) -> Unit
  ) {
    httpClient.get(
      url = baseUrl,
      queryParams = null,
      headers = headers,
      requestId = requestId,
      failure = failure,
      success = { json ->
        deserialize(
          gson = gson,
          json = json,
          failure = failure,
          success = success
        )
      }
    )
  }

  fun generateRequestId(): String {
    return UUID.randomUUID().toString()
  }

  /**
   * A null token is interpolated into the header as the literal text null.
   */
  fun makeAuthorizationHeader(userToken: String?): HashMap<String, String> {
    return hashMapOf("Authorization" to "Bearer $userToken")
  }

  /**
   * Maps are copied in argument order, so a later map overrides an earlier one on duplicate keys.
   * No arguments yields an empty map.
   */
  fun mergeHeaders(vararg headers: Map<String, String>): Map<String, String> {
    val allHeaders = HashMap<String, String>()
    headers.forEach { allHeaders.putAll(it) }
    return allHeaders
  }
}
