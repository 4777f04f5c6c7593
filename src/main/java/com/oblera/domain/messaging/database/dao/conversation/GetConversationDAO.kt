/*
 * Looks up one conversation record in several result shapes (Flowable, Observable, Single and a
 * direct call), each through the database handler that matches that shape. Methods that take a
 * ConversationRequest pass it to the extractor along with two lookups: one keyed by conversation
 * ID, and one keyed by partner, item type and item ID. The extractor decides which of the two
 * runs. The overloads that take an ID skip the extractor and query the conversation DAO directly.
 * Only the Observable variant rewrites errors, turning an empty Room result into a domain
 * exception.
 */
package com.oblera.domain.messaging.database.dao.conversation

import androidx.room.EmptyResultSetException
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler
import com.oblera.domain.messaging.database.dao.ObservableDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.exceptions.ConversationDoesNotExistException
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import com.oblera.domain.messaging.repositories.source.OptionalExtractorCallback
import com.oblera.domain.messaging.repositories.source.SingleOptionalExtractorCallback
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Keeps no state of its own beyond the injected collaborators, and each method uses the handler
 * that matches its return type.
 */
class GetConversationDAO(
    private val observableDatabaseHandler: ObservableDatabaseHandler,
    private val singleDatabaseHandler: SingleDatabaseHandler,
    private val flowableDatabaseHandler: FlowableDatabaseHandler,
    private val atomicDatabaseHandler: AtomicDatabaseHandler,
    private val extractor: ConversationRequestExtractor
) {

    /**
     * The composite lookup receives itemType, itemId and partnerId, but the DAO query takes
     * partnerId first, so the lambda reorders them; keep this mapping in step if either signature
     * changes.
     */
    fun execute(request: ConversationRequest): Flowable<Optional<ConversationModel>> =
        extractor.execute(request, ConversationRequestExtractor.Callback.create(
            { conversationId: String ->
                flowableDatabaseHandler.executeConversation { dao ->
                    dao.getConversationFlowable(conversationId)
                }
            },
            { itemType: String, itemId: String, partnerId: String ->
                flowableDatabaseHandler.executeConversation { dao ->
                    dao.getConversationFlowable(partnerId, itemType, itemId)
                }
            }
        ))

    /**
     *
     * @param localConversationId - Local database ID of the conversation to be queried
     */
    fun execute(localConversationId: Long) = flowableDatabaseHandler.executeConversation { dao ->
        dao.getConversationFlowable(localConversationId)
    }

    /**
     * Room raises EmptyResultSetException when the query finds no row. That error is replaced with
     * ConversationDoesNotExistException, which carries a request built from the server ID, so
     * subscribers see the domain error; any other error passes through unchanged.
     */
    fun executeObservable(conversationServerId: String): Observable<Optional<ConversationModel>> =
        observableDatabaseHandler.execute { database ->
            database.conversationDAO.getConversationAtomic(conversationServerId)
        }.onErrorResumeNext(Function { error: Throwable ->
            Observable.error<Optional<ConversationModel>>(
                if (error is EmptyResultSetException)
                    ConversationDoesNotExistException(ConversationRequest(conversationServerId), error)
                else error
            )
        })

    /**
     * Queries by server ID through the atomic handler, without the extractor and without the error
     * mapping that executeObservable applies.
     */
    fun executeAtomic(conversationServerId: String) = atomicDatabaseHandler.executeConversation { dao ->
        dao.getConversationAtomic(conversationServerId)
    }

    /**
     * Direct counterpart of execute(request), using the same two lookups and the same argument
     * reordering. OptionalExtractorCallback makes the extractor return an Optional instead of a
     * stream.
     */
    fun executeAtomic(request: ConversationRequest): Optional<ConversationModel> =
        extractor.execute(request, OptionalExtractorCallback.create(
            { conversationId: String ->
                atomicDatabaseHandler.executeConversation { dao ->
                    dao.getConversation(conversationId)
                }
            },
            { itemType: String, itemId: String, partnerId: String ->
                atomicDatabaseHandler.executeConversation { dao ->
                    dao.getConversation(partnerId, itemType, itemId)
                }
            }
        ))

    /**
     * Wraps the ID in a ConversationRequest, so the call goes through the extractor instead of
     * querying the DAO directly.
     */
    fun executeSingle(conversationId: String) = executeSingle(ConversationRequest(conversationId))

    /**
     * Same request routing as execute(request), but it yields a Single; no error mapping is
     * applied here.
     */
    fun executeSingle(request: ConversationRequest): Single<Optional<ConversationModel>> =
        extractor.execute(request, SingleOptionalExtractorCallback.create(
            { conversationId: String ->
                singleDatabaseHandler.executeConversationSingle { dao ->
                    dao.getConversationSingle(conversationId)
                }
            },
            { itemType: String, itemId: String, partnerId: String ->
                singleDatabaseHandler.executeConversationSingle { dao ->
                    dao.getConversationSingle(partnerId, itemType, itemId)
                }
            }
        ))

}
