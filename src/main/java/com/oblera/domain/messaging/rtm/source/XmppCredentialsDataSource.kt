package com.oblera.domain.messaging.rtm.source

import io.reactivex.Observable

/**
 * A source of the user's XMPP credentials (XmppCredentialsRepository asks the stored ones first,
 * then the API).
 */
interface XmppCredentialsDataSource {

    fun getXmppCredentials(userId: String): Observable<XmppCredentialsDTO>

    /** Keeps credentials another source found; only the stored source does. */
    fun populate(credentialsDTO: XmppCredentialsDTO) {}

    fun clear() {}
}
