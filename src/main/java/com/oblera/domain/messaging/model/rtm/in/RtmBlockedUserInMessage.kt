/*
 * Reports that a partner was blocked or unblocked, keeping the partner's JID next to the sender
 * and receiver JIDs.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

import com.oblera.domain.messaging.utils.extractUserIdFromJid

class RtmBlockedUserInMessage(
    val partnerId: String?,
    val isBlocked: Boolean,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    /**
     * Wraps the two raw JIDs into an RtmInMessage.
     */
    constructor(fromJid: String?, toJid: String?, partnerId: String?, blocked: Boolean) : this(
        partnerId, isBlocked = blocked, rtmInMessage = RtmInMessage(fromJid, toJid)
    )

    /**
     * Recomputed from partnerId on each read, and partnerId may be null.
     */
    val blockedUserId: String
        get() = extractUserIdFromJid(partnerId)

    /**
     * True when the extracted id contains non-whitespace text.
     */
    val hasBlockedUserId: Boolean
        get() = !blockedUserId.isNullOrBlank()

}
