/*
 * Signals that a conversation was deleted, storing a possibly null conversation id with an
 * RtmInMessage built from non-null JIDs.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Delete Conversation In Message.
 */
internal class RtmDeleteConversationInMessage(
    val conversationId: String?,
    val rtmInMessage: RtmInMessage
) : RtmMessage {

    constructor(fromJid: String, toJid: String, conversationId: String?) :
            this(
                conversationId,
                RtmInMessage(fromJid, toJid)
            )
}
