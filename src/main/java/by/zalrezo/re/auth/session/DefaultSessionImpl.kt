/*
 * Holds the process-wide session values, which init loads from AuthPreferences and clear resets.
 * Signed-in state depends only on sessionID being non-empty.
 */
package by.zalrezo.re.auth.session

import by.zalrezo.re.auth.storage.AuthPreferences
import by.zalrezo.re.auth.util.HashGenerator

object DefaultSessionImpl : Session {
    override var token: String = ""
    override var sessionID: String = ""
    override var hash: String = ""
    override var appId: String = ""

    fun init() {
        token = AuthPreferences.jwtToken
        sessionID = AuthPreferences.sessionId
        hash = ""
        appId = AuthPreferences.appId
    }

    /**
     * Leaves appId untouched and writes nothing to AuthPreferences.
     */
    fun clear() {
        token = ""
        sessionID = ""
        hash = ""
    }

    /**
     * A null challenge is hashed as an empty string.
     */
    override fun generateHash(challenge: String?) {
        hash.also {
            hash = HashGenerator.generateHash(challenge.orEmpty())
        }
    }

    override val isSignIn: Boolean
        get() = sessionID.isNotEmpty()
}
