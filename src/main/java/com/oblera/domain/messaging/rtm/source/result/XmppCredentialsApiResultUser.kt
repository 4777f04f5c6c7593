/*
 * Holds the XMPP login user from the credentials response: id, site, token and JID, plus a
 * connection delay of 0 seconds and port 5227 when the constructor is given neither.
 */
package com.oblera.domain.messaging.rtm.source.result

internal data class XmppCredentialsApiResultUser(val id: String,
                                                 val site: String,
                                                 val token: String,
                                                 val xmppJid: String,
                                                 val connectionDelayInSeconds: Long = 0L,
                                                 val xmppPort: Int = 5227)
