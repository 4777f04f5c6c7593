package com.oblera.domain.messaging.database.dao

import androidx.room.EmptyResultSetException
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.MessagingDatabase
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO
import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO
import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Each method reads owner.database once per call, so a database closed after the returned Flowable
 * is built is not detected here; only a database already null at call time yields an empty stream.
 */
class FlowableDatabaseHandler(private val owner: MessagingDatabaseOwner) {
    /**
     * Executes the given extractor on the database provided by the [owner].
     *
     * The extractor is only invoked with a non-null database. If the database is null, which
     * means it is closed, the extractor is not executed and an empty [Flowable] is returned.
     * An [EmptyResultSetException] is turned into an empty [Optional] stream.
     *
     * @param extractor the extractor that gives access to the database.
     * @param <T>       type of the content of the [Flowable] which will be returned.
     * @return the [Flowable] returned by the extractor, wrapping each item in an [Optional].
     */
    fun <T> execute(extractor: (MessagingDatabase) -> Flowable<T>): Flowable<Optional<T>> {
        // The null check and the recovery are the same in every execute variant; a change to one
        // should be made to all five.
        return owner.database?.let { database ->
            extractor(database)
                    .map { Optional.of<T>(it) }
                    .onErrorResumeNext(Function<Throwable, Publisher<Optional<T>>> { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // EmptyResultSetException from Room means no row matched, so the
                            // stream completes without items instead of failing; callers cannot
                            // tell this apart from a closed database.
                            Optional.emptyFlowable()
                        } else {
                            // Every other error, including a failing query, is passed through
                            // unchanged to the subscriber.
                            Flowable.error<Optional<T>>(throwable)
                        }
                    })
        } ?: Optional.emptyFlowable()
    }

    /**
     * Same contract as execute, but the extractor receives only the message DAO.
     */
    fun <T> executeMessage(extractor: (MessagingMessageDAO) -> Flowable<T>): Flowable<Optional<T>> {
        return owner.database?.let { database ->
            extractor(database.messageDAO)
                    .map { Optional.of<T>(it) }
                    .onErrorResumeNext(Function<Throwable, Publisher<Optional<T>>> { throwable ->
                        if (throwable is EmptyResultSetException) {
                            Optional.emptyFlowable()
                        } else {
                            Flowable.error<Optional<T>>(throwable)
                        }
                    })
        } ?: Optional.emptyFlowable()
    }

    /**
     * Same contract as execute, scoped to the conversation DAO.
     */
    fun <T> executeConversation(extractor: (MessagingConversationDAO) -> Flowable<T>): Flowable<Optional<T>> {
        return owner.database?.let { database ->
            extractor(database.conversationDAO)
                    .map { Optional.of<T>(it) }
                    .onErrorResumeNext(Function<Throwable, Publisher<Optional<T>>> { throwable ->
                        if (throwable is EmptyResultSetException) {
                            Optional.emptyFlowable()
                        } else {
                            Flowable.error<Optional<T>>(throwable)
                        }
                    })
        } ?: Optional.emptyFlowable()
    }

    /**
     * Same contract as execute, scoped to the partner DAO.
     */
    fun <T> executePartner(extractor: (MessagingPartnerDAO) -> Flowable<T>): Flowable<Optional<T>> {
        return owner.database?.let { database ->
            extractor(database.partnerDAO)
                    .map { Optional.of<T>(it) }
                    .onErrorResumeNext(Function<Throwable, Publisher<Optional<T>>> { throwable ->
                        if (throwable is EmptyResultSetException) {
                            Optional.emptyFlowable()
                        } else {
                            Flowable.error<Optional<T>>(throwable)
                        }
                    })
        } ?: Optional.emptyFlowable()
    }

    /**
     * Same contract as execute, scoped to the user DAO.
     */
    fun <T> executeUser(extractor: (MessagingUserDAO) -> Flowable<T>): Flowable<Optional<T>> {
        return owner.database?.let { database ->
            extractor(database.userDAO)
                    .map { Optional.of<T>(it) }
                    .onErrorResumeNext(Function<Throwable, Publisher<Optional<T>>> { throwable ->
                        if (throwable is EmptyResultSetException) {
                            Optional.emptyFlowable()
                        } else {
                            Flowable.error<Optional<T>>(throwable)
                        }
                    })
        } ?: Optional.emptyFlowable()
    }
}
