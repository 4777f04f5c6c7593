package com.fenlelia.messaging.core.rtm.model

/**
 * Rtm Message.
 *
 */
interface RtmMessage
