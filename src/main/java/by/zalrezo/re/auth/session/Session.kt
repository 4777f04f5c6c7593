/*
 * Read-only view of the session credentials, plus a call that recomputes the hash from a
 * challenge.
 */
package by.zalrezo.re.auth.session

interface Session {

    fun generateHash(challenge: String?)

    val token: String

    val sessionID: String

    val hash: String

    val appId: String

    val isSignIn: Boolean
}
