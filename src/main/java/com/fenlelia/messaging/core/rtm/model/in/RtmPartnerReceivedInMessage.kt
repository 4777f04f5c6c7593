/*
 * Models a partner-received event that carries the same payload fields as a new message, along
 * with the sender and recipient JIDs wrapped in an RtmInMessage.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Partner Received In Message.
 */
internal class RtmPartnerReceivedInMessage(
    val message: String?,
    val direction: String?,
    val messageUri: String,
    val conversationId: String?,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(fromJid: String?, toJid: String?, direction: String?,
        messageUri: String, message: String?, conversationId: String?) : this(
            message,
            direction,
            messageUri,
            conversationId,
            RtmInMessage(fromJid, toJid)
        )


    /**
     * messageUri cannot be null, so this check only rejects URIs that are empty or contain only
     * whitespace.
     */
    val hasMessageUri: Boolean
        get() = messageUri.isNotBlank()
}
