/*
 * Backs ChallengeStore with a preferences store. The token and the session id are exposed as
 * flows, and each getter blocks on the first value with runBlocking. isValid and nonce read the
 * token and the challenge getter reads the session id, while assigning challenge only recomputes
 * the in-memory hash. clear removes both stored keys and resets hash.
 */
package by.zalrezo.re.auth.session

import challenge.ChallengeStore
import app.device.BuildInfo
import prefs.keys.AuthKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.preferences2.PreferencesStore
import java.nio.charset.Charset
import java.security.MessageDigest

class ZalrezoZalrezoSessionImpl(
    private val authPreferencesStorage: PreferencesStore
) : ChallengeStore {

    val tokenFlow: Flow<String> =
        authPreferencesStorage.observeValueOrDefault(AuthKeys.jwtTokenKey, "")

    val sessionIdFlow: Flow<String> =
        authPreferencesStorage.observeValueOrDefault(AuthKeys.sessionIdKey, "")

    override var hash: String = ""

    /**
     * Blocks the calling thread until the store yields a token, and a blank token counts as no
     * session.
     */
    override fun isValid(): Boolean = !runBlocking { tokenFlow.first() }
            .isBlank()

    override val nonce: String
        get() = runBlocking { tokenFlow.first() }

    override var challenge: String
        get() = runBlocking { sessionIdFlow.first() }
        set(challenge) = applyChallenge(challenge)

    override fun clear() {
        authPreferencesStorage.removeValueBlocking(AuthKeys.jwtTokenKey)
        authPreferencesStorage.removeValueBlocking(AuthKeys.sessionIdKey)

        hash = ""
    }

    private fun applyChallenge(challenge: String?) {
        hash = computeSha1Hash(challenge ?: "")
    }

    // SHA-1 of the challenge salted with BuildInfo.commitHash, as lowercase hex.
    private fun computeSha1Hash(challenge: String): String {
        val input = challenge + BuildInfo.commitHash
        val digest = MessageDigest.getInstance("SHA-1")

        digest.update(input.toByteArray(Charset.forName("UTF-8")))

        return digest.digest().joinToString(separator = "") { byteToHex(it) }
    }

    companion object {
        /**
         * %02x prints a Byte as unsigned two-digit hex, so -1 becomes ff and 10 becomes 0a.
         */
        private fun byteToHex(b: Byte): CharSequence {
            return String.format("%02x", b)
        }
    }
}
