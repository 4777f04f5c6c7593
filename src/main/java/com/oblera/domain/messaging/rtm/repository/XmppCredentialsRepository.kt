/*
 * Fetches XMPP credentials for a user from an ordered list of data sources through
 * MessagingRepositoryPattern. That pattern is also given a callback that writes a fetched DTO into
 * a data source. clear empties every source in the list.
 */
package com.oblera.domain.messaging.rtm.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.rtm.source.ApiXmppCredentialsDataSource
import com.oblera.domain.messaging.rtm.source.InternalXmppCredentialsDataSource
import com.oblera.domain.messaging.rtm.source.XmppCredentialsDTO
import com.oblera.domain.messaging.rtm.source.XmppCredentialsDataSource
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class XmppCredentialsRepository(
        internal val dataSources: List<XmppCredentialsDataSource> = emptyList()
) {

    private val repositoryPattern = MessagingRepositoryPattern()

    /**
     * Puts the internal source ahead of the API source in the list handed to each query.
     */
    constructor(api: ApiXmppCredentialsDataSource, internal: InternalXmppCredentialsDataSource)
            : this(listOf(internal, api))

    fun getCredentials(userId: String): Observable<XmppCredentialsDTO> {
        return repositoryPattern.executeQuery(
                dataSources,
                { it.getXmppCredentials(userId) },
                { ds, dto -> ds.populate(dto) }
        )
    }

    /**
     * With the default empty list this does nothing.
     */
    fun clear() = dataSources.forEach { it.clear() }

}
