/*
 * Declares a mutable challenge string with a validity check and derived nonce and hash values.
 */
package challenge

interface ChallengeStore {
    var challenge: String
    fun clear()
    fun isValid(): Boolean

    val nonce: String
    val hash: String
}
