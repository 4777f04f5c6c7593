package com.oblera.domain.messaging.rtm.source

import com.oblera.domain.messaging.model.rtm.RtmMessage

/**
 * What XmppConnection tells its owner (XmppConnectionAgent): the connection dropped with an
 * error, or a stanza arrived (already turned into its messaging model).
 */
interface XmppConnectionListener {
    fun connectionClosedOnError(e: Exception)

    fun processPacket(message: RtmMessage)
}
