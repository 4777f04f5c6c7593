/*
 * Presence update that maps isAvailable to "connected" or "disconnected". As a data class, it
 * compares by the flag and by the wrapped RtmInMessage.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

data class RtmPresenceInMessage(
    val isAvailable: Boolean,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(fromJid: String, toJid: String, available: Boolean) : this(
        isAvailable = available, RtmInMessage(fromJid, toJid)
    )

    val hasFromJid: Boolean
        get() = !rtmInMessage.fromJid.isNullOrBlank()

    /**
     * Uses isNotEmpty, so a whitespace-only id counts as present, unlike the blank check in
     * RtmInMessage.
     */
    val hasFromUserId: Boolean
        get() = rtmInMessage.fromUserId.isNotEmpty()

    val userStatus: String
        get() = if (isAvailable) "connected" else "disconnected"

    /**
     * userStatus is always one of two non-empty strings, so this is always true.
     */
    val hasUserStatus: Boolean
        get() = userStatus.isNotEmpty()

}
