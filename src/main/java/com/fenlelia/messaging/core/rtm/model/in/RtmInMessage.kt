/*
 * Holds the sender and recipient JIDs shared by the other incoming messages. It derives user ids
 * from them through toUserId on every read, not once.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage
import xmpp.toUserId

/**
 * Rtm In Message.
 */
class RtmInMessage(
    val fromJid: String? = null,
    val toJid: String? = null
) : RtmMessage {

    val fromUserId: String
        get() = fromJid.toUserId()

    val toUserId: String
        get() = toJid.toUserId()

    /**
     * Checks the raw JID first, so a null or blank JID gives false before any conversion runs.
     */
    val hasFromJidAndFromUserId: Boolean
        get() = hasFromJid && hasFromUserId

    private val hasFromJid: Boolean
        get() = !fromJid.isNullOrBlank()

    private val hasFromUserId: Boolean
        get() = fromUserId.isNotBlank()
}
