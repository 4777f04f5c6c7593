/*
 * Carries a typing indicator for one item. Callers must use the JID-taking constructor because the
 * primary one is private.
 */
package com.oblera.domain.messaging.model.rtm.`in`

import com.oblera.domain.messaging.model.rtm.RtmMessage

class RtmComposingInMessage private constructor(
    val itemId: String,
    val rtmInMessage: RtmInMessage,
    val isTyping: Boolean
) : RtmMessage {
    constructor(fromJid: String, toJid: String, itemId: String, isTyping: Boolean) : this(
        itemId,
        RtmInMessage(fromJid, toJid),
        isTyping
    )

    /**
     * Delegates to RtmInMessage, which needs a non-blank sender JID and a non-blank user id
     * extracted from it.
     */
    val hasFromJidAndFromUserId: Boolean
        get() = rtmInMessage.hasFromJidAndFromUserId

    /**
     * itemId is non-null, so this rejects only empty or whitespace ids.
     */
    val hasItemId: Boolean
        get() = !itemId.isNullOrBlank()
}
