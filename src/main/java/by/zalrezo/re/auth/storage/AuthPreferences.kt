/*
 * Persists the session id, JWT token and app id in a private SharedPreferences file. init must run
 * before any other call, because prefs is lateinit and throws if read first.
 */
package by.zalrezo.re.auth.storage

import android.content.Context
import android.content.SharedPreferences

object AuthPreferences {

    private const val NAME = "auth_prefs"
    private const val SESSION_ID = "session_id"
    private const val JWT_TOKEN = "jwt_token"
    private const val APP_ID = "app_id"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun saveSessionId(sessionId: String) {
        // commit writes synchronously, unlike the apply used for the token and app id.
        prefs.edit().putString(SESSION_ID, sessionId).commit()
    }

    fun saveJwtToken(token: String) {
        prefs.edit().putString(JWT_TOKEN, token).apply()
    }

    fun saveAppId(id: String) {
        prefs.edit().putString(APP_ID, id).apply()
    }

    /**
     * Missing keys read as an empty string.
     */
    val sessionId: String
        get() = prefs.getString(SESSION_ID, "").orEmpty()

    val jwtToken: String
        get() = prefs.getString(JWT_TOKEN, "").orEmpty()

    val appId: String
        get() = prefs.getString(APP_ID, "").orEmpty()

    /**
     * The app id is kept.
     */
    fun clear() {
        saveSessionId("")
        saveJwtToken("")
    }
}
