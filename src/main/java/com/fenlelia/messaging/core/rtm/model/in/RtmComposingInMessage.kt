/*
 * Represents a change in typing state for an item. It keeps the item id and typing flag next to an
 * RtmInMessage that the public constructor builds from the raw JIDs.
 */
package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Composing In Message.
 */
internal class RtmComposingInMessage private constructor(
    val itemId: String?,
    val rtmInMessage: RtmInMessage,
    val isTyping: Boolean
) : RtmMessage {

    constructor(fromJid: String, toJid: String, itemId: String, isTyping: Boolean) :
            this(
                itemId,
                RtmInMessage(
                    fromJid,
                    toJid
                ),
                isTyping
            )

    /**
     * Delegates to the wrapped RtmInMessage, so the raw sender JID and its converted user id must
     * both be non-blank.
     */
    val hasFromJidAndFromUserId: Boolean
        get() = rtmInMessage.hasFromJidAndFromUserId
    val hasItemId: Boolean
        get() = !itemId.isNullOrBlank()
}
