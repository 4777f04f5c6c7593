/*
 * Wraps queries on the messaging database in RxJava Singles that emit an Optional, so a missing
 * row arrives as a value instead of an error. Every method waits for owner.getDatabaseSingle(),
 * then passes one DAO (message, conversation, partner or user) to a caller-supplied extractor. The
 * *Single methods take extractors that already return a Single, while the others take extractors
 * returning a nullable value directly. In all of them an EmptyResultSetException becomes an empty
 * Optional and other errors pass through.
 */
package com.oblera.domain.messaging.database.dao

import androidx.room.EmptyResultSetException
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import com.oblera.domain.messaging.database.dao.message.MessagingMessageDAO
import com.oblera.domain.messaging.database.dao.partner.MessagingPartnerDAO
import com.oblera.domain.messaging.database.dao.user.MessagingUserDAO
import io.reactivex.Single

/**
 * Holds no state besides owner, and an extractor only runs after the database Single emits to a
 * subscriber.
 */
class SingleDatabaseHandler(private val owner: MessagingDatabaseOwner) {

    fun <T : Any> executeMessageSingle(extractor: (MessagingMessageDAO) -> Single<T>): Single<Optional<T>> {
        // The error mapping sits after flatMap, so it also sees errors from owner.getDatabaseSingle().
        // Only EmptyResultSetException is turned into an empty result.
        return owner.getDatabaseSingle().flatMap { extractor(it.messageDAO) }
                .map { Optional.ofNullable(it) }
                .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
    }

    /**
     * Same chain as executeMessageSingle on the conversation DAO; a Room Single query that matches
     * no row fails with EmptyResultSetException, which ends here as an empty Optional.
     */
    fun <T : Any> executeConversationSingle(extractor: (MessagingConversationDAO) -> Single<T>): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap { extractor(it.conversationDAO) }
                .map { Optional.ofNullable(it) }
                .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
    }

    /**
     * Same chain as executeMessageSingle, on the partner DAO.
     */
    fun <T : Any> executePartnerSingle(extractor: (MessagingPartnerDAO) -> Single<T>): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap { extractor(it.partnerDAO) }
                .map { Optional.ofNullable(it) }
                .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
    }

    /**
     * The extractor runs synchronously in the flatMap mapper. The error mapping sits inside
     * flatMap, so it covers only the Single built from the extractor's result, and an error from
     * owner.getDatabaseSingle() reaches the subscriber unchanged.
     */
    fun <T : Any> executeMessage(extractor: (MessagingMessageDAO) -> T?): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap {
            Optional.ofNullableSingle<T>(extractor(it.messageDAO))
                    .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
        }
    }

    /**
     * Same shape as executeMessage, on the partner DAO.
     */
    fun <T : Any> executePartner(extractor: (MessagingPartnerDAO) -> T?): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap {
            Optional.ofNullableSingle<T>(extractor(it.partnerDAO))
                    .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
        }
    }

    /**
     * Same shape as executeMessage, on the user DAO.
     */
    fun <T : Any> executeUser(extractor: (MessagingUserDAO) -> T?): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap {
            Optional.ofNullableSingle<T>(extractor(it.userDAO))
                    .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
        }
    }

    /**
     * Same shape as executeMessage, on the conversation DAO.
     */
    fun <T : Any> executeConversation(extractor: (MessagingConversationDAO) -> T?): Single<Optional<T>> {
        return owner.getDatabaseSingle().flatMap {
            Optional.ofNullableSingle<T>(extractor(it.conversationDAO))
                    .onErrorResumeNext { t: Throwable -> if (t is EmptyResultSetException) Optional.emptySingle() else Single.error<Optional<T>>(t) }
        }
    }

}
