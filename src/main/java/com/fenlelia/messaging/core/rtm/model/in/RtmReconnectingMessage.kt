package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Rtm Reconnecting Message.
 *
 */
internal class RtmReconnectingMessage : RtmMessage
