/*
 * Carries a block or unblock event for a partner: the partner id and flag sit next to the sender
 * and recipient JIDs, which are wrapped in an RtmInMessage.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage
import xmpp.toUserId

/**
 * Rtm Blocked User In Message.
 */
internal class RtmBlockedUserInMessage(
    val partnerId: String?, val isBlocked: Boolean,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(fromJid: String?, toJid: String?, partnerId: String?, blocked: Boolean) :
            this(
                partnerId,
                blocked,
                RtmInMessage(fromJid, toJid)
            )

    val blockedUserId: String?
        get() = partnerId.toUserId()

    /**
     * Runs toUserId on partnerId each time it is read, and is true only when that result is
     * neither null nor blank.
     */
    val hasBlockedUserId: Boolean
        get() = !blockedUserId.isNullOrBlank()
}
