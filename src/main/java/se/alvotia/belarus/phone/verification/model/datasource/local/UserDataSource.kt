/*
 * Reads the stored account token and account id from shared preferences on every access, with no
 * caching.
 */
package se.alvotia.belarus.phone.verification.model.datasource.local

import android.content.SharedPreferences

class UserDataSource(private val prefs: SharedPreferences) {

    /**
     * Falls back to an empty string when no token is stored.
     */
    val userSessionId: String?
        get() = prefs.getString("account_token", "")

    val UID: Long
        get() = prefs.getLong("account_id", 0)
}
