/*
 * Describes an incoming chat message with its text, direction, URI and conversation, plus the JIDs
 * wrapped in an RtmInMessage.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

class RtmNewInMessage private constructor(
    val rtmInMessage: RtmInMessage,
    val message: String?,
    val direction: String?,
    val messageUri: String?,
    val conversationId: String?
) : RtmMessage {

    /**
     * Takes messageUri as non-null and puts message after messageUri, unlike the private
     * constructor, so argument order matters when calling.
     */
    constructor(
        fromJid: String?,
        toJid: String?,
        direction: String?,
        messageUri: String,
        message: String?,
        conversationId: String?
    ) : this(RtmInMessage(fromJid, toJid), message, direction, messageUri, conversationId)

}
