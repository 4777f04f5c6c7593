package com.fenlelia.messaging.core.rtm.model

/**
 * Error Message.
 */
class ErrorMessage(val throwable: Throwable) : RtmMessage
