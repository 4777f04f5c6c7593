/*
 * Sends each log entry as JSON in an HTTP POST to a remote logging endpoint. log merges the
 * extras, the tag and the throwable's stack trace into one metadata map. sendLog then wraps that
 * map in a RemoteLogBody, sets the throwable's message as the error, and posts it with a fresh
 * request id. The outcome of the post is only written to logcat and is never passed back to the
 * caller.
 */
package com.fenlelia.trust.common.core.util.logger

import android.util.Log
import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.repository.datasource.TrustDataSourceUtils
import com.google.gson.Gson
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URL

internal class RemoteLogWorker(private val httpClient: HttpClient,
                               private val gson: Gson) : TrustLogger.LogWorker {

    override fun log(level: TrustLogger.Level, tag: String?, msg: String, extras: Map<String, String>, t: Throwable?) {
        val headers = mapOf("X-Api-Key" to "YOUR_API_KEY")
        // Maps are added left to right, so a tag or t key already present in extras is replaced,
        // and either value may be null.
        val metadata = extras + mapOf("tag" to tag) + mapOf("t" to getStackTraceString(t))
        sendLog(headers, level, msg, metadata, t?.message)
    }

    private fun sendLog(headers: Map<String, String>?, level: TrustLogger.Level, msg: String, metadata: Map<String, String?>, error: String?) {
        val body = RemoteLogBody(
            level = level,
            message = msg,
            error = error,
            metadata = metadata
        )
        httpClient.post(
            url = URL("https://remote-logger.example/logs/"),
            data = gson.toJson(body),
            contentType = CONTENT_TYPE,
            headers = headers,
            requestId = TrustDataSourceUtils.generateRequestId(),
            failure = { Log.d(LOG_TAG, "Log sent failed", it) },
            success = { Log.d(LOG_TAG, "Log sent successfully") }
        )
    }

    private fun getStackTraceString(t: Throwable?): String? {
        if (t == null) {
            return null;
        }
        // The stack trace is printed into an in-memory buffer so that it can travel as a string
        // inside the metadata.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    companion object {
        private const val CONTENT_TYPE = "application/json; charset=utf-8"
        private const val LOG_TAG = "remote-log-worker"
    }
}
