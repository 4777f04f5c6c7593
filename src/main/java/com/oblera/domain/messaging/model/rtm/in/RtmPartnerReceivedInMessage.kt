/*
 * Holds the same fields as a new message, and both constructors are public. It can also report
 * whether a message URI is present.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

class RtmPartnerReceivedInMessage(
    val message: String?,
    val direction: String?,
    val messageUri: String,
    val conversationId: String?,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(
        fromJid: String?,
        toJid: String?,
        direction: String?,
        messageUri: String,
        message: String?,
        conversationId: String?
    ) : this(
        message, direction, messageUri, conversationId, RtmInMessage(fromJid, toJid)
    )

    /**
     * messageUri is non-null, so this is false only for empty or whitespace-only text.
     */
    val hasMessageUri: Boolean
        get() = messageUri.isNotBlank()

}
