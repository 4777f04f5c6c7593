/*
 * Names a conversation to delete together with the sender and receiver JIDs. conversationId may be
 * null.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

class RtmDeleteConversationInMessage(
    val conversationId: String?,
    val rtmInMessage: RtmInMessage
) : RtmMessage {
    constructor(fromJid: String, toJid: String, conversationId: String?) : this(
        conversationId, RtmInMessage(fromJid, toJid)
    )
}
