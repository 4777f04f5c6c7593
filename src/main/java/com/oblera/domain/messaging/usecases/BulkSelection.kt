/*
 * Tracks a bulk selection of conversations whose members are stored through the conversation DAO,
 * plus an in-memory isActive flag. Adding one conversation or all of them turns the flag on, and
 * clearing the whole list turns it off. Removing a single conversation leaves the flag as it is,
 * even when the count drops to zero. Add and remove chain a size query after the DAO update, so
 * their Single emits the selection count after the change.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.database.model.ConversationModel

import io.reactivex.Observable
import io.reactivex.Single

class BulkSelection constructor(private val updateConversationDAO: UpdateConversationDAO) {

    var isActive = false
        private set

    val isNotActive: Boolean
        get() = !isActive

    fun addConversation(conversationModel: ConversationModel): Single<Optional<Int>> {
        // activate() runs inside also when this method is called, so the flag is already set
        // before the returned Single is subscribed or succeeds.
        return updateConversationDAO.addConversationToBulkSelection(conversationModel)
                .flatMap { updateConversationDAO.bulkSelectionConversationListSize() }
                .also { activate() }
    }

    fun removeConversation(conversationModel: ConversationModel): Single<Optional<Int>> {
        return updateConversationDAO.removeConversationFromBulkSelection(conversationModel)
                .flatMap { updateConversationDAO.bulkSelectionConversationListSize() }
    }

    fun removeConversationList() {
        deactivate()
        updateConversationDAO.removeConversationListFromBulkSelection()
    }

    fun addAllConversationList(): Single<Optional<Int>> {
        return updateConversationDAO.addAllConversationListFromBulkSelection()
                .flatMap { updateConversationDAO.bulkSelectionConversationListSize() }
                .also { activate() }
    }

    fun conversationListSize(): Single<Optional<Int>> {
        return updateConversationDAO.bulkSelectionConversationListSize()
    }

    fun conversationList(): Observable<Optional<List<ConversationModel>>> {
        @Suppress("UNCHECKED_CAST")
        return updateConversationDAO.bulkSelectionConversationList().toObservable() as Observable<Optional<List<ConversationModel>>>
    }

    fun activate() {
        isActive = true
    }

    fun deactivate() {
        isActive = false
    }
}
