/*
 * Supplies upload credentials for a user and an optional content type. It passes the configured
 * credential data sources to a MessagingRepositoryPattern single query, which decides how their
 * results become the returned Single.
 */
package com.oblera.domain.messaging.attachment

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.attachment.credentials.CredentialsDataSource
import com.oblera.domain.messaging.base.MessagingRepositoryPattern

import io.reactivex.Single

class CredentialsRepository(
        private val dataSources: List<CredentialsDataSource>
) {

    /**
     * Convenience constructor for one data source, wrapped in a one-element list.
     */
    constructor(dataSources: CredentialsDataSource) : this(listOf(dataSources))

    /**
     * Each repository creates its own pattern instance, and the data source list is handed to it
     * on every call.
     */
    private val repositoryPattern = MessagingRepositoryPattern()

    /**
     * Method to get [CredentialsDTO] to upload an attached file
     */
    fun getCredentials(userId: String, contentType: String?): Single<CredentialsDTO> = repositoryPattern
            .executeSingleQuery<CredentialsDataSource, CredentialsDTO>(dataSources) { source -> source.getCredentials(userId, contentType) }

}
