package com.oblera.domain.messaging.database.dao

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.MessagingDatabase
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO
import com.oblera.domain.messaging.utils.emptyObservableOptional
import io.reactivex.Observable

/**
 * Unlike the Flowable handler, the extractor runs synchronously during the call, before any
 * subscription, and its single result is wrapped afterwards.
 */
class ObservableDatabaseHandler(private val owner: MessagingDatabaseOwner) {
    /**
     * Executes the given extractor on the database provided by the [owner].
     *
     * The extractor is only invoked with a non-null database. If the database is null, which
     * means it is closed, the extractor is not executed and an empty [Optional] is returned.
     *
     * @param extractor the extractor that gives access to the database.
     * @param <T>       type of the content of the [Observable] which will be returned.
     * @return an [Observable] of the extractor's result wrapped in an [Optional].
     */
    fun <T> execute(extractor: (MessagingDatabase) -> T?): Observable<Optional<T>> {
        // A closed database and an extractor returning null both end up as an empty Optional
        // stream.
        return owner.database?.let {
            // Exceptions thrown by the extractor propagate directly to the caller instead of
            // becoming an Observable error.
            Optional.ofNullableObservable((extractor(it)))
        } ?: emptyObservableOptional()
    }

    /**
     * Same contract as execute, limited to the message DAO.
     */
    fun <T> executeMessage(extractor: (MessagingMessageDAO) -> T?): Observable<Optional<T>> {
        return owner.database?.let {
            Optional.ofNullableObservable(extractor(it.messageDAO))
        } ?: emptyObservableOptional()
    }

    fun <T> executeConversation(extractor: (MessagingConversationDAO) -> T?): Observable<Optional<T>> {
        return owner.database?.let {
            Optional.ofNullableObservable(extractor(it.conversationDAO))
        } ?: emptyObservableOptional()
    }
}
