/*
 * Models an incoming chat message whose text, direction, URI and conversation id travel with an
 * RtmInMessage built from the JIDs. Only the secondary constructor can be called from outside.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * New In Message.
 */
internal class RtmNewInMessage private constructor(
    val rtmInMessage: RtmInMessage,
        val message: String?,
    val direction: String?,
    val messageUri: String?,
    val conversationId: String?
) : RtmMessage {

    /**
     * Requires a non-null messageUri even though the stored field accepts null.
     */
    constructor(
        fromJid: String?,
        toJid: String?,
        direction: String?,
        messageUri: String,
        message: String?,
        conversationId: String?
    ) : this(
        RtmInMessage(fromJid, toJid),
            message,
        direction,
        messageUri,
        conversationId
    )
}
