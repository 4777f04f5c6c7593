/*
 * Sends breadcrumb messages and user identity to Crashlytics. logActivity records an activity's
 * class name together with its intent extras, which Bundle.toMap flattens to strings, while login
 * and logout set and then clear the user identifier and email.
 */
package by.zalrezo.analytics

import android.app.Activity
import android.os.Bundle

import com.crashlytics.android.Crashlytics

object FirebaseAnalytics {
    @JvmStatic
    fun logActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        val intent = activity.intent
        val extras = intent.extras
        if (extras != null) {
            Crashlytics.log("${activity.javaClass.name}: ${extras.toMap()}")
        } else {
            Crashlytics.log("${activity.javaClass.name}: null")
        }
    }

    @JvmStatic
    fun log(msg: String) {
        Crashlytics.log(msg)
    }

    fun Bundle.toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        this.keySet().forEach {
            // A null extra is stored as an empty string, so the map never holds null values.
            val value = this.get(it)?.toString() ?: ""
            map[it] = value
        }
        return map
    }

    fun login(userId: String, email: String?) {
        Crashlytics.setUserIdentifier(userId)
        Crashlytics.setUserEmail(email ?: "")
    }

    fun logout() {
        Crashlytics.setUserIdentifier("")
        Crashlytics.setUserEmail("")
    }
}
