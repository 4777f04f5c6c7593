package by.zalrezo.re.auth.util

import app.device.BuildInfo
import java.security.MessageDigest

/**
 * Answers the backend's auth challenge: SHA-1 of the challenge salted with the build's commit
 * hash, as 40 lowercase hex digits (the same scheme as ZalrezoZalrezoSessionImpl.setChallenge).
 */
object HashGenerator {

    fun generateHash(challenge: String): String {
        val input = (challenge + BuildInfo.commitHash).toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-1").digest(input)
        return digest.joinToString(separator = "") { "%02x".format(it) }
    }
}
