/*
 * Credential fields for one XMPP user; connectionDelayInSeconds defaults to zero and xmppPort to
 * 5227.
 */
package com.oblera.domain.messaging.rtm.source

internal data class XmppCredentialsApiResultUser internal constructor(
    val id: String,
    val site: String,
    val token: String,
    val xmppJid: String,
    val connectionDelayInSeconds: Long = 0,
    val xmppPort: Int = 5227
)
