package com.oblera.domain.messaging.rtm.source

import com.fenlelia.messaging.core.rtm.source.result.XmppCredentialsApiResult
import io.reactivex.functions.Function

/**
 * The server's XMPP user to the credentials the connection logs in with (token = password).
 */
class XmppCredentialsMapper : Function<XmppCredentialsApiResult, XmppCredentialsDTO> {
    override fun apply(result: XmppCredentialsApiResult): XmppCredentialsDTO = with(result.xmppUser) {
        XmppCredentialsDTO(
            id = id,
            site = site,
            password = token,
            jid = xmppJid,
            xmppPort = xmppPort,
            connectionDelayInSeconds = connectionDelayInSeconds)
    }
}
