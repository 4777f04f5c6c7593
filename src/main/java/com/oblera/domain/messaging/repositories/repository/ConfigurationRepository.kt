/*
 * Fetches a user's configuration across an ordered list of sources through the repository pattern,
 * with a write-back callback and a freshness check. A configuration is fresh when its age,
 * measured from creationTime to the time provider's current time, is under the injected
 * time-to-live.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.model.Configuration
import com.oblera.domain.messaging.repositories.source.configuration.ConfigurationDataSource

import io.reactivex.Observable
import io.reactivex.Single

class ConfigurationRepository(
    private val dataSources: List<ConfigurationDataSource>,
    private val repositoryPattern: MessagingRepositoryPattern = MessagingRepositoryPattern(),
    private val timeToLive: Long,
    private val timeProvider: TimeProvider
) {
    fun getConfiguration(userId: String): Observable<Configuration> =
        repositoryPattern.executeQuery(dataSources,
            { source ->
                source.getConfiguration(userId)
            },
            { source, configuration -> source.populate(configuration) },
            {
                isFresh(it)
            })

    /**
     * Drops stale emissions and keeps the first fresh one; if the stream completes without one,
     * firstOrError signals NoSuchElementException.
     */
    fun getFreshConfigurationSingle(userId: String): Single<Configuration> =
        getConfiguration(userId).filter { isFresh(it) }.firstOrError()

    private fun isFresh(configuration: Configuration) =
        isFresh(configuration.creationTime)

    /**
     * The comparison is strict: with current time 1000, creationTime 400 and timeToLive 500, the
     * age is 600 and the configuration is stale, and an age of exactly 500 is stale too.
     */
    private fun isFresh(creationTime: Long) = timeProvider.getTime().minus(creationTime) < timeToLive
}
