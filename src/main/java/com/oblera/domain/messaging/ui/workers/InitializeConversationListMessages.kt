/*
 * Initializes each stored conversation not yet marked as initialized. It loads the conversation
 * list from the database, turns each pending conversation into a request, fetches its messages,
 * marks the conversation initialized and saves it, then fetches the message templates for that
 * request. Conversations run through flatMap, so they are processed concurrently and their order
 * is not kept. The returned Single emits the Boolean from the last template fetch to finish.
 */
package com.oblera.domain.messaging.ui.workers

import com.oblera.domain.messaging.actions.LoadConversationListFromDatabase
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.usecases.ConversationRequestFromConversationModel
import com.oblera.domain.messaging.usecases.GetMessageTemplateList
import com.oblera.domain.messaging.usecases.GetMessages
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

@Mockable
open class InitializeConversationListMessages(
        private val loadConversationListFromDatabase: LoadConversationListFromDatabase =
                MessagingUI.objectLocator.provideLoadConversationsListFromDatabase(),
        private val updateConversationDAO: UpdateConversationDAO =
                MessagingUI.objectLocator.provideUpdateConversationDAO(),
        private val getMessages: GetMessages =
                MessagingUI.objectLocator.provideGetMessages(),
        private val conversationRequestFromConversationModel: ConversationRequestFromConversationModel =
                MessagingUI.objectLocator.provideConversationRequestFromConversationModel(),
        private val getMessageTemplateList: GetMessageTemplateList =
                MessagingUI.objectLocator.provideGetMessageTemplateList()) {

    /**
     * An absent database result, or a list with no pending conversations, completes empty, so
     * toSingle(false) emits false; an error in any step is logged and then passed on to the
     * subscriber.
     */
    open fun execute(): Single<Boolean> =
            loadConversationListFromDatabase.executeSingle()
                    .filter { it.isPresent }
                    .map { it.getOrNull() ?: emptyList() }
                    .flatMapObservable { list ->
                        // Transform list in to items
                        Observable.fromIterable(list
                                // Eliminate all initialized conversations
                                .filter {
                                    // A status of 1 marks a conversation as already initialized;
                                    // any other value, such as 0, is processed.
                                    it.initializedStatus != 1
                                })
                                .flatMap { conversation ->
                                    // Transform the conversation model into a conversation request
                                    conversationRequestFromConversationModel.execute(conversation)
                                            // Get all messages for a conversation
                                            .flatMap { request ->
                                                getMessages.execute(request)
                                                        .flatMap { _ ->
                                                            // Update flag and save to DB
                                                            conversation.initializedStatus = 1
                                                            // The flag is set only after the messages were
                                                            // fetched, so a conversation whose fetch fails is
                                                            // not saved with status 1 and is picked up again on
                                                            // a later run; the getMessages result itself is
                                                            // ignored.
                                                            updateConversationDAO.executeSingle(conversation)
                                                        }
                                                        .flatMap { getMessageTemplateList.execute(request, null)
                                                        }
                                                        .toObservable()
                                            }
                                }
                    }
                    .doOnError { Timber.e(it) }
                    .lastElement()
                    .toSingle(false)
}
