/*
 * Wraps a caught Throwable so failures can travel as an RtmMessage.
 */
package com.oblera.domain.messaging.model.rtm

class ErrorMessage(val throwable: Throwable) : RtmMessage
