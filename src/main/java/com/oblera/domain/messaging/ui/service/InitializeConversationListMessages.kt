/*
 * Loads the stored conversation list and, for each conversation whose initializedStatus is not 1,
 * builds a request, fetches its messages, then sets the status to 1 and saves it. The whole chain
 * runs through an IO ObservableExecutor, and errors are only logged. The trailing lambda handed to
 * that executor reports back to the owning MessagingService, which checks whether its executers
 * have finished; onFinished clears the executor.
 */
package com.oblera.domain.messaging.ui.service

import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.actions.LoadConversationListFromDatabase
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.usecases.ConversationRequestFromConversationModel
import com.oblera.domain.messaging.usecases.GetMessages
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

import timber.log.Timber

@Mockable
class InitializeConversationListMessages constructor(private val messagingService: MessagingService,
                                                     private val observableExecutor: ObservableExecutor,
                                                     private val loadConversationListFromDatabase: LoadConversationListFromDatabase,
                                                     internal val updateConversationDAO: UpdateConversationDAO,
                                                     internal val getMessages: GetMessages,
                                                     internal val conversationRequestFromConversationModel: ConversationRequestFromConversationModel) : MessagingServiceExecuter {
    override fun hasFinished(): Boolean = observableExecutor.hasFinished()

    /**
     * Takes every dependency except the service from MessagingUI.objectLocator and uses an IO
     * executor.
     */
    constructor(messagingService: MessagingService) : this(messagingService, ObservableExecutor.createIO(), MessagingUI.objectLocator.provideLoadConversationsListFromDatabase(), MessagingUI.objectLocator.provideUpdateConversationDAO(), MessagingUI.objectLocator.provideGetMessages(),
            MessagingUI.objectLocator.provideConversationRequestFromConversationModel())

    fun execute(): InitializeConversationListMessages {

        // Fetch messages for every stored conversation not yet initialized, then mark it as initialized (status 1)
        val observable = loadConversationListFromDatabase.executeSingle().filter { it.isPresent }.map { it.getOrNull() ?: emptyList() }
                .flatMapObservable {
                    // If the Optional is absent or the list empty, nothing is emitted and no
                    // conversation is touched. flatMap merges the per-conversation chains, so they
                    // may finish in any order.
                    Observable.fromIterable(it.filter { it.initializedStatus != 1 })
                            .flatMap { conversationModel ->
                                conversationRequestFromConversationModel.execute(conversationModel).flatMap { conversationRequest ->
                                    getMessages.execute(conversationRequest).flatMap { _ ->
                                        conversationModel.initializedStatus = 1
                                        updateConversationDAO.executeSingle(conversationModel)
                                    }.toObservable()
                                }
                            }
                }

        // Errors are only logged through Timber, not passed to the service.
        observableExecutor.execute(ObservableExecutor.paramBuilder(observable).onError { Timber.e(it) }) {
            clearResourcesAndStopService()
        }

        // Returning this lets a caller chain execute() with hasFinished() or onFinished().
        return this
    }

    private fun clearResourcesAndStopService() {
        messagingService.checkIfExecuterListHaveFinished()
    }

    override fun onFinished() {
        // Clears the executor that execute() started the chain on.
        observableExecutor.clear()
    }


}
