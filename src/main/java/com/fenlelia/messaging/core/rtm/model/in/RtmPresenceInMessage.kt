/*
 * Reports a change in a user's availability, with the JIDs wrapped in an RtmInMessage. It exposes
 * the flag as a status string and adds presence checks on the sender.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Presence In Message.
 */
data class RtmPresenceInMessage(
    val isAvailable: Boolean,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(fromJid: String, toJid: String, available: Boolean) : this(
        available,
        RtmInMessage(fromJid, toJid)
    )

    /**
     * Maps the flag to a label: an isAvailable of true gives connected, and false gives
     * disconnected.
     */
    val userStatus: String
        get() = if (this.isAvailable) "connected" else "disconnected"

    /**
     * Uses isNotEmpty, so an id of only whitespace still counts here, unlike the isNotBlank check
     * in RtmInMessage.
     */
    val hasFromUserId: Boolean
        get() = rtmInMessage.fromUserId.isNotEmpty()

    val hasFromJid: Boolean
        get() = !rtmInMessage.fromJid.isNullOrBlank()

    val hasUserStatus: Boolean
        get() = userStatus.isNotEmpty()
}
