/*
 * Fetches a user's XMPP credentials over REST and maps the response to XmppCredentialsDTO.
 */
package com.oblera.domain.messaging.rtm.source

import api.FakeBody
import com.fenlelia.messaging.core.rtm.source.XmppCredentialsApiRest
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class ApiXmppCredentialsDataSource(
        private val xmppCredentialsApiRest: XmppCredentialsApiRest
) : XmppCredentialsDataSource {

    private val xmppCredentialsMapper = XmppCredentialsMapper()

    /**
     * The mapper instance serves as the map function. The result is converted to an Observable so
     * it fits the XmppCredentialsDataSource contract.
     */
    override fun getXmppCredentials(userId: String): Observable<XmppCredentialsDTO> {
        // The REST interface takes the empty api.FakeBody as the POST body
        return xmppCredentialsApiRest.getCredentials(userId, FakeBody())
                .map(xmppCredentialsMapper)
                .toObservable()
    }

}
