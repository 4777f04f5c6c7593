/*
 * Deletes every conversation through the single-based database handler and emits an Optional of
 * true once the delete completes.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler

import io.reactivex.Single

class DeleteAllConversationsDAO(private val singleDatabaseHandler: SingleDatabaseHandler) {

    fun execute(): Single<Optional<Boolean>> {
        // Defer holds off the deletion until subscription and runs it again for each subscriber.
        return Single.defer {
            singleDatabaseHandler.executeConversation { dao -> dao.deleteAllConversations() }
                .map { Optional.of(true) }
        }
    }
}
