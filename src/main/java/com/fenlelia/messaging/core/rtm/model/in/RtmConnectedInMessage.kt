package com.fenlelia.messaging.core.rtm.model.`in`

import com.fenlelia.messaging.core.rtm.model.RtmMessage

/**
 * Rtm Connected In Message.
 *
 */
internal class RtmConnectedInMessage : RtmMessage
