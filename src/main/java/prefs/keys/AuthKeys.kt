/*
 * Holds the DataStore string keys for the stored id, JWT token and session id in the annotation's
 * named companion object.
 */
package prefs.keys

import androidx.datastore.preferences.core.stringPreferencesKey

@Retention(AnnotationRetention.BINARY)
annotation class AuthKeys {

    companion object AuthKeysHolder {
        val idKey = stringPreferencesKey(name = "id")
        val jwtTokenKey = stringPreferencesKey(name = "jwt_token")
        val sessionIdKey = stringPreferencesKey(name = "session_id")
    }
}
