/*
 * Allows only one "load more" request per conversation id at a time. execute records the
 * conversation in a shared list and asks the inbox agent for more conversations, or emits false if
 * that id is already recorded. The caller must then call succeeded or failed to remove the entry;
 * until then, that id stays blocked.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.InboxAgent
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.database.model.ConversationModel

import io.reactivex.Single

import java.util.concurrent.CopyOnWriteArrayList

class GetMoreConversationList(private val inboxAgent: InboxAgent,
                              private val updateConversationDAO: UpdateConversationDAO) {

    var conversationModelList = CopyOnWriteArrayList<ConversationModel>()


    fun execute(conversationModel: ConversationModel): Single<Boolean> =
            if (!conversationModelList.any { it.id == conversationModel.id }) {
                conversationModelList.add(conversationModel)
                inboxAgent.getMoreConversationList()
            } else {

                Single.just(false)
            }


    fun succeeded(conversationModel: ConversationModel) {
        // On success the load-more flag is also cleared in memory and saved through the DAO, while
        // failure only removes the entry.
        conversationModel.shouldLoadMoreConversations = false
        conversationModelList.remove(conversationModel)

        updateConversationDAO.conversationShouldNotLoadMore(conversationModel)
    }

    fun failed(conversationModel: ConversationModel) {

        conversationModelList.remove(conversationModel)
    }
}
