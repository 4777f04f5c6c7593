/*
 * Deletes stored conversations whose initializedStatus equals 2. The conversation list is loaded
 * once, and each matching conversation is turned into a request by
 * ConversationRequestFromConversationModel. Every emitted request is then passed to
 * DeleteConversationDAO, and ObservableExecutor runs the whole stream.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.actions.LoadConversationListFromDatabase
import com.oblera.domain.messaging.database.dao.conversation.DeleteConversationDAO

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DeleteEmptyConversationsFromDatabase(
        private val observableExecutor: ObservableExecutor,
        private val loadConversationListFromDatabase: LoadConversationListFromDatabase,
        private val deleteConversationDAO: DeleteConversationDAO,
        private val conversationRequestFromConversationModel: ConversationRequestFromConversationModel
) {

    /**
     * Returns the Disposable from ObservableExecutor so a caller can cancel the run. When the
     * loaded value is absent, filter drops it and the Maybe completes without emitting, so nothing
     * is deleted.
     */
    fun execute(): Disposable {
        return observableExecutor.execute(
                ObservableExecutor.paramBuilder(
                        loadConversationListFromDatabase.executeSingle()
                                .filter { it.isPresent }
                                .map { it.getOrNull() ?: emptyList() }
                                .flatMapObservable { conversationList ->
                                    Observable.fromIterable(conversationList.filter { it.initializedStatus == 2 })
                                            .flatMap { conversation ->
                                                conversationRequestFromConversationModel.execute(conversation)
                                                        .doOnNext { deleteConversationDAO.execute(it) }
                                            }
                                }
                )
        )
    }
}
