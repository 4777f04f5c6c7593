/*
 * Runs inbox operations through a MessagingRepositoryPattern over a list of InboxDataSource
 * instances, and reads the cached conversation list directly from one separate database source.
 * Each operation wraps the matching data-source call in a QueryExecutor. All of them except
 * hasConversationsList also pass a populator that hands the result back to a data source. Results
 * are then reduced to an Optional or a Boolean. The pattern, not this class, decides how the list
 * of sources is queried and in which order.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.base.MessagingRepositoryPattern.QueryExecutor
import com.oblera.domain.messaging.base.MessagingRepositoryPattern.QueryPopulator
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.dto.DeleteConversationDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.inbox.InboxDataSource
import com.oblera.domain.messaging.utils.emptyOptional
import com.oblera.domain.messaging.utils.optional

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * dataSources feeds every pattern-based query, while databaseDataSource is used only for the
 * direct conversation-list read.
 */
class InboxRepository(
    private val dataSources: List<InboxDataSource>,
    private val databaseDataSource: InboxDataSource,
    private val repositoryPattern: MessagingRepositoryPattern

) {

    /**
     * Bypasses the pattern and the dataSources list, so callers get this single source's Flowable
     * as it is.
     */
    fun getConversationListFromDatabase(): Flowable<Optional<List<ConversationModel>>> {
        return databaseDataSource.getConversationListFromDatabase()
    }

    fun deleteConversation(
        userId: String,
        conversationRequest: ConversationRequest,
        bulkRequestId: String?
    ): Observable<DeleteConversationDTO> =
        repositoryPattern.executeQuery(
            dataSources,
            QueryExecutor {
                // The request and bulkRequestId are passed unchanged to each source the pattern
                // queries.
                it.deleteConversation(userId, conversationRequest, bulkRequestId)
            },
            QueryPopulator { dataSource, t ->
                dataSource.populateRemovedConversation(userId, conversationRequest, t.isSuccess())
            }
        )

    fun createConversation(
        id: String,
        message: MessageModel,
        request: ConversationRequest,
        subject: String?
    ): Single<Optional<MessageModel>> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor { it.createConversation(id, message, request, subject) },
            InboxDataSource::populate
        ).map {
            // Keeps only the first message of the populated result. For example, messages [m1, m2]
            // yield m1, and an empty list yields an empty Optional.
            if (it.messages().isNotEmpty())
                it.messages()[0].optional()
            else
                emptyOptional()
        }

    fun hasConversationsList(): Single<Optional<Boolean>> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                // The source's result is converted with toObservable for the executor, and because
                // no populator is given, nothing is written back.
                it.hasConversationsList().toObservable()
            }
        )

    fun initialiseConversationList(userId: String): Single<Boolean> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                it.initialiseConversationList(userId)
            },
            InboxDataSource::populate
        ).map {
            // True only when the populated result is non-empty, so an empty list maps to false.
            it.isNotEmpty()
        }

    fun getNewConversationList(userId: String): Single<Boolean> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                it.getNewConversationList(userId)
            },
            InboxDataSource::populate
        ).map {
            it.isNotEmpty()
        }

    fun getMoreConversationList(userId: String): Single<Boolean> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                it.getMoreConversationList(userId)
            },
            InboxDataSource::populate
        ).map {
            it.isNotEmpty()
        }

    fun checkCacheConversations(userId: String): Single<Boolean> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                // Uses populateDeleteConversations instead of populate and returns true only when
                // the result is non-empty.
                it.checkConversations(userId)
            },
            InboxDataSource::populateDeleteConversations
        ).map {
            it.isNotEmpty()
        }

    fun checkCacheConversation(userId: String, conversationId: String): Single<Boolean> =
        repositoryPattern.executeSingleQuery(
            dataSources,
            QueryExecutor {
                // Same as the method above, but scoped to a single conversationId.
                it.checkConversation(userId, conversationId)
            },
            InboxDataSource::populateDeleteConversations
        ).map {
            it.isNotEmpty()
        }


}
