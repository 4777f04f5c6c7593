package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.repositories.source.unreadcounter.UnreadCounterDataSource
import io.reactivex.Observable

/**
 * The unread counter over its sources in the order they were added (memory cache, then API); a
 * counter found in a later source is stored in the earlier ones by the repository pattern.
 */
class CounterRepository private constructor(
    private val dataSources: List<UnreadCounterDataSource>,
    private val repositoryPattern: MessagingRepositoryPattern
) {

    fun getUnreadCounter(userId: String): Observable<Long> =
        repositoryPattern.executeQuery(
            dataSources,
            { dataSource -> dataSource.getUnreadCounter(userId) },
            { dataSource, unread -> dataSource.populate(userId, unread) })

    /** The counter straight from the last source (the API), stored in the earlier ones. */
    fun refreshUnreadCounter(userId: String): Observable<Long> =
        dataSources.last().getUnreadCounter(userId)
            .doOnNext { unread -> dataSources.dropLast(1).forEach { it.populate(userId, unread) } }

    class Builder internal constructor() {
        private val dataSources = mutableListOf<UnreadCounterDataSource>()
        private var repositoryPattern: MessagingRepositoryPattern? = null

        fun addDataSource(dataSource: UnreadCounterDataSource): Builder = apply { dataSources.add(dataSource) }

        fun repositoryPattern(repositoryPattern: MessagingRepositoryPattern): Builder =
            apply { this.repositoryPattern = repositoryPattern }

        fun build(): CounterRepository {
            check(dataSources.isNotEmpty()) { "CounterRepository needs at least one data source" }
            return CounterRepository(dataSources.toList(),
                requireNotNull(repositoryPattern) { "Missing required property: repositoryPattern" })
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
