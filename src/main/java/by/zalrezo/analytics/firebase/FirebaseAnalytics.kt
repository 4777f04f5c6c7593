/*
 * Declares the analytics calls for screens, events and user login state.
 */
package by.zalrezo.analytics.firebase

import android.app.Activity

interface FirebaseAnalytics {
    fun setScreen(activity: Activity, name: String)
    fun logEvent(name: String, params: Map<String, Any> = emptyMap())
    fun login(userId: String, email: String?)
    fun logout()
}
