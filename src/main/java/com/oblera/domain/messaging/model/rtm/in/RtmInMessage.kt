/*
 * Holds the sender and receiver JIDs shared by the other in-messages and derives user ids from
 * them.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

import com.oblera.domain.messaging.utils.extractUserIdFromJid

class RtmInMessage(
    val fromJid: String? = null,
    val toJid: String? = null
) : RtmMessage {

    private val hasFromJid: Boolean
        get() = !fromJid.isNullOrBlank()

    /**
     * Extraction runs again on each access, and nothing is cached.
     */
    private val hasFromUserId: Boolean
        get() = fromUserId.isNotBlank()

    val fromUserId: String
        get() = extractUserIdFromJid(fromJid)

    /**
     * Both checks must pass, so a non-blank JID that yields a blank id is rejected.
     */
    val hasFromJidAndFromUserId: Boolean
        get() = hasFromJid && hasFromUserId

    val toUserId: String
        get() = extractUserIdFromJid(toJid)

}
