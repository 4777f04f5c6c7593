package com.oblera.domain.messaging.rtm.source

/**
 * The XMPP login of the user (from POST api/hal/{userId}/xmpp): the account is "<id>_<site>" with
 * the token as password, on the domain of its jid at xmppPort.
 * Stored credentials are used until [waitUntil] (milliseconds); the API client keeps them until the
 * logout clears them. [isCached] marks credentials read back from the preferences (not stored again).
 */
data class XmppCredentialsDTO(
    val id: String,
    val site: String,
    val password: String,
    val jid: String,
    val xmppPort: Int,
    val connectionDelayInSeconds: Long = 0L,
    val waitUntil: Long = Long.MAX_VALUE,
    @Transient val isCached: Boolean = false
) {

    /** The XMPP domain: the jid's part after '@' (without a resource). */
    val domain: String
        get() = jid.substringAfter('@').substringBefore('/')

    // Null-safe: credentials read back by Gson may lack a field
    fun isValid(): Boolean =
        !(id as String?).isNullOrBlank() && !(site as String?).isNullOrBlank() &&
            !(password as String?).isNullOrBlank() && !(jid as String?).isNullOrBlank() && domain.isNotBlank()

    fun isExpired(now: Long = System.currentTimeMillis()): Boolean = now >= waitUntil
}
