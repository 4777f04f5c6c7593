/*
 * Sends analytics to Firebase Analytics and writes breadcrumb logs and the user id to Crashlytics.
 * init must run before setScreen or logEvent, because both use a lateinit instance that throws
 * until it is set. The Crashlytics methods fetch their instance on each call and do not depend on
 * init.
 */
package by.zalrezo.analytics.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseAnalyticsAndroid : FirebaseAnalytics {

    private lateinit var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics

    fun init(context: Context) {
        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
    }

    override fun setScreen(activity: Activity, name: String) {
        firebaseAnalytics.setCurrentScreen(activity, name, null)
    }

    override fun logEvent(name: String, params: Map<String, Any>) {
        val eventBundle = Bundle()
        // Each value is stored with its matching Bundle type; any other type, such as a Long 5L,
        // is stored as the string "5".
        params.forEach { (key, value) ->
            when (value) {
                is String -> eventBundle.putString(key, value)
                is Int -> eventBundle.putInt(key, value)
                is Float -> eventBundle.putFloat(key, value)
                is Boolean -> eventBundle.putBoolean(key, value)
                else -> eventBundle.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(name, eventBundle)
    }

    @JvmStatic
    fun logActivity(activity: Activity?) {
        if (activity == null) return
        // The log line is the activity class name, followed either by null or by its intent extras
        // rendered as a key-to-string map.
        when (val extras = activity.intent.extras) {
            null -> FirebaseCrashlytics.getInstance().log("${activity.javaClass.name}: null")
            else -> FirebaseCrashlytics.getInstance().log("${activity.javaClass.name}: ${extras.toMap()}")
        }
    }

    @JvmStatic
    fun log(msg: String) {
        FirebaseCrashlytics.getInstance().log(msg)
    }

    private fun Bundle.toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()

        // Null values become empty strings, so every key of the bundle appears in the map.
        this.keySet().forEach { key ->
            map[key] = this[key]?.toString().orEmpty()
        }

        return map
    }

    override fun login(userId: String, email: String?) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun logout() {
        FirebaseCrashlytics.getInstance().setUserId("")
    }
}
