/*
 * Receives JSON messages from page JavaScript through handleWebViewMessage, decodes them into
 * Event with a Moshi adapter built once per instance, and dispatches by event name: a toast
 * request, a deep-link action routed through DeepLinkRouter, or anything else forwarded to the
 * optional listener and tracked.
 */
package by.zalrezo.re.ui.widget.webview

import android.webkit.JavascriptInterface
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import logging.ErrorLogger
import pelmeto.DeepLinkRouter

class WebViewAppInterface(
        private val listener: ToastListener,
        private val javaScriptEventsListener: WebViewEventListener?
) {

    val eventAdapter: JsonAdapter<Event> by lazy { createEventAdapter() }

    @JavascriptInterface
    fun handleWebViewMessage(json: String) {
        // Malformed JSON or a missing name is logged and dropped, so nothing is dispatched.
        val event = kotlin.runCatching { eventAdapter.fromJson(json) }.getOrElse { ErrorLogger.logError(it); null }
        event?.let {
            when(it.name) {
                "close_web_view_with_message" -> {
                    listener.showToast(it.data?.get("message") as? String)
                }
                "perform_action" -> {
                    // Needs data.action as a map holding a string type and a map of params; if any
                    // piece is missing or of another type the message is ignored.
                    val action = it.data?.get("action") as? Map<String, Any> ?: return@let
                    val actionType = action.get("type") as? String ?: return@let
                    val actionParams = action.get("params") as? Map<String, Any> ?: return@let

                    DeepLinkRouter.listener?.onAction(ActionData(actionType, actionParams))?.let {
                        // A toast with null text is shown only when the action listener returns
                        // true; false or no listener shows nothing.
                        if(it) {
                            listener.showToast(null)
                        }
                    }
                }
                else -> {
                    javaScriptEventsListener?.onWebViewEvent(it)
                    // A missing data map is tracked as an empty map.
                    DeepLinkRouter.listener?.trackEvent(it.name, it.data.orEmpty())
                }
            }
        }
    }

    interface ToastListener {
        fun showToast(toast: String?)
    }

    @JsonClass(generateAdapter = true)
    class Event(
            @Json(name = "name")
            val name: String,
            @Json(name = "data")
            val data: Map<String, Any>? = null
    )

    companion object {

        private fun createEventAdapter(): JsonAdapter<Event> {
            return Moshi.Builder()
                    .build()
                    .adapter(Event::class.java)
        }
    }
}
