/*
 * Sends analytics events to Firebase Analytics and AnalyticsHub, and writes activity intent extras
 * to the crash reporter. init stores the FirebaseAnalytics instance that logEvent, trackScreen and
 * handleEvent use, so it must run before any of them or the lateinit access throws. handleEvent
 * reads the event's name and parameters and passes them to both AnalyticsHub and logEvent, which
 * converts the map into a Bundle.
 */
package analytics.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.params.AnalyticsNameProvider
import app.analytics10.AnalyticsHub
import com.google.firebase.analytics.FirebaseAnalytics
import json.toJsonOrNull
import logging.CrashReporterImpl

object FirebaseAnalyticsImpl : AnalyticsLogger {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun logEvent(name: String, params: Map<String, Any>) {
        firebaseAnalytics.logEvent(name, Bundle().apply { setParams(this, params) })
    }

    override fun trackScreen(activity: Activity, name: String) {
        firebaseAnalytics.setCurrentScreen(activity, name, null)
    }

    override val eventClass: Class<AnalyticsNameProvider>
        get() = AnalyticsNameProvider::class.java

    val providerName: String
        get() = "FirebaseAnalytics"

    override fun handleEvent(analyticsEvent: AnalyticsNameProvider) {
        val eventName = analyticsEvent.getEventName(this)
        val params = analyticsEvent.getParameters(this)
        // An event with a null or empty name or parameter map is dropped, so neither AnalyticsHub
        // nor Firebase sees it.
        if (!(eventName.isNullOrEmpty() || params.isNullOrEmpty())) {
            // If toJsonOrNull returns null, an empty string is sent in place of the JSON.
            AnalyticsHub.sendEvent(providerName, eventName, params.toJsonOrNull() ?: "")
            logEvent(eventName, params)
        }
    }

    /**
     * Any type other than String, Int, Float or Boolean falls back to toString, so a Long 5L
     * arrives as the string "5".
     */
    private fun setParams(bundle: Bundle, map: Map<String, Any>) {
        map.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }

    @JvmStatic
    fun logActivityIntent(activity: Activity?) {
        if (activity == null) {
            return
        }
        activity.intent.extras
            ?.let {
                CrashReporterImpl.log("${activity::class.java.name}: ${bundleToStringMap(it)}")
            } ?: CrashReporterImpl.log("${activity::class.java.name}: null")
    }

    private fun bundleToStringMap(bundle: Bundle): Map<String, String> {
        val map = mutableMapOf<String, String>()
        for (key in bundle.keySet()) {
            // Null bundle values become empty strings in the logged map.
            map[key] = bundle.get(key)?.toString() ?: ""
        }
        return map
    }
}
