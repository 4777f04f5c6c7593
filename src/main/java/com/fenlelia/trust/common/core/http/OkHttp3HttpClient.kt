package com.fenlelia.trust.common.core.http

import android.os.Handler

import com.fenlelia.trust.common.core.config.HandlerMainLooperProvider
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * A class in charge of performing HTTP calls
 * @property okhttp in charge of perform network calls
 * @property gson used to parse responses
 * @property globalHeaders list of headers that will always be added to all the requests
 */
class OkHttp3HttpClient(
    private val okhttp: OkHttpClient,
    private val gson: Gson,
    val globalHeaders: Map<String, String>? = null
) : HttpClient {

    /**
     * Makes GET network call
     *
     * @param url api url endpoint
     * @param failure lambda to be executed on network error
     * @param success lambda to be executed on success
     */
    override fun get(
        url: URL,
        queryParams: Map<String, String>?,
        headers: Map<String, String>?,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    ) {
        // Returns null for URLs OkHttp cannot parse, such as non-http schemes; that case goes to
        // failure.
        val httpUrlBuilder = url.toString().toHttpUrlOrNull()?.newBuilder()

        if (httpUrlBuilder != null) {
            // Repeated keys are not merged, because addQueryParameter appends rather than
            // replaces.
            queryParams?.forEach { entry ->
                httpUrlBuilder.addQueryParameter(entry.key, entry.value)
            }

            // The requestId is set as the tag, which cancelRequest matches against.
            val request = Request
                .Builder()
                .url(httpUrlBuilder.build())
                .tag(requestId)
                .get()
                .apply {
                    // Global headers go first and per-call headers are added after them, so a
                    // repeated name is sent twice and not overridden.
                    addHeaders(globalHeaders)
                    addHeaders(headers)
                }
                .build()

            // Enqueued asynchronously; results arrive through GenericCallback on the main thread.
            FirebasePerfOkHttpClient.enqueue(
                okhttp.newCall(
                    request
                ),
                GenericCallback(gson, failure, success)
            )
        } else {
            // Failure runs synchronously on the caller's thread here, unlike network results.
            failure(url.makeMalformedURLException())
        }
    }

    /**
     * Makes a PATCH network call with the provided [data]
     *
     * @param url api url endpoint
     * @param failure lambda that needs to be executed if there's an error during network call
     * @param success lambda which needs to be executed when network call returns successfully
     */
    override fun patch(
        url: URL,
        data: String,
        contentType: String,
        headers: Map<String, String>?,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    ) {
        sendBody(
            method = "PATCH",
            url = url,
            data = data,
            contentType = contentType,
            headers = headers,
            requestId = requestId,
            failure = failure,
            success = success
        )
    }

    /**
     * Makes a POST network call
     *
     * @param url api url endpoint
     * @param failure lambda that needs to be executed if there's an error during network call
     * @param success lambda which needs to be executed when network call returns successfully
     */
    override fun post(
        url: URL,
        data: String,
        contentType: String,
        headers: Map<String, String>?,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    ) {
        sendBody(
            method = "POST",
            url = url,
            data = data,
            contentType = contentType,
            headers = headers,
            requestId = requestId,
            failure = failure,
            success = success
        )
    }

    /**
     * Makes a network call with the given [method] and the provided [data] as body
     *
     * @param url api url endpoint
     * @param failure lambda that needs to be executed if there's an error during network call
     * @param success lambda which needs to be executed when network call returns successfully
     */
    private fun sendBody(
        method: String = "POST",
        url: URL,
        data: String,
        contentType: String,
        headers: Map<String, String>?,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    ) {
        // The builder round trip only checks that the URL parses; it adds no parameters.
        val httpUrl = url.toString().toHttpUrlOrNull()?.newBuilder()?.build()

        if (httpUrl != null) {
            val request = Request
                .Builder()
                .url(httpUrl)
                .tag(requestId)
                .apply {
                    addHeaders(globalHeaders)
                    addHeaders(headers)
                }
                .method(method, data.toRequestBody(contentType.toMediaTypeOrNull()))
                .build()

            FirebasePerfOkHttpClient.enqueue(
                okhttp.newCall(
                    request
                ),
                GenericCallback(gson, failure, success)
            )
        } else {
            // Failure runs synchronously on the caller's thread, not posted to the main handler.
            failure(url.makeMalformedURLException())
        }
    }

    /**
     * Cancels all the on going requests with the given [requestId]
     * @param requestId to filter the on going request on
     * @return returns true if a request was cancelled
     */
    override fun cancelRequest(requestId: String): Boolean {
        var atLeastOneHasBeenCancelled = false
        val dispatcher = okhttp
            .dispatcher

        // Both running and queued calls are checked so that a call not yet started is also
        // cancelled.
        sequenceOf(dispatcher.runningCalls(), dispatcher.queuedCalls())
            .flatten()
            .filter {
                // Calls that are already cancelled are skipped, so the result is true only when
                // this call cancelled something new.
                it.request().tag() == requestId && !it.isCanceled()
            }.forEach {
                it.cancel()
                atLeastOneHasBeenCancelled = true
            }

        return atLeastOneHasBeenCancelled
    }

    /**
     * Add the given list of headers to the current [Request]
     */
    private fun Request.Builder.addHeaders(headers: Map<String, String>?) {
        headers?.forEach { entry ->
            addHeader(entry.key, entry.value)
        }
    }

    private fun URL.makeMalformedURLException() =
        MalformedURLException("URL $this couldn't be parsed into a HttpUrl")

    class GenericCallback(
        val gson: Gson,
        val failure: (Exception) -> Unit,
        val success: (String) -> Unit
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Cancellation is recognised only from the exception message, since OkHttp reports it
            // as a plain IOException.
            if (e.message?.contains("Canceled") == true) {
                mainHandler.post { failure(CanceledException()) }
            } else {
                mainHandler.post { failure(e) }
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is read once here because OkHttp bodies can only be consumed once; a
            // missing body becomes an empty string.
            val bodyString = response.body?.string() ?: ""
            if (response.isSuccessful) {
                mainHandler.post { success(bodyString) }
            } else {
                // The error body is first tried as an ApiError; if that fails, the raw body is
                // kept as the message.
                val apiError =
                    TrustDataSourceUtils.deserialize<ApiError>(gson, bodyString)
                if (apiError != null) {
                    mainHandler.post { failure(ApiException(apiError)) }
                } else {
                    // For example, a 500 with an unparsable body gives "Http error: 500 ->
                    // <body>".
                    mainHandler.post { failure(HttpException(response.code, bodyString)) }
                }
            }
        }

        // Looked up on every access, so every callback is delivered through the main-looper
        // handler.
        private val mainHandler: Handler
            get() = HandlerMainLooperProvider.getHandler()
    }
}
