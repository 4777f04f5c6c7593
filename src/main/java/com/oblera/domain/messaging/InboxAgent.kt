package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.repository.InboxRepository

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Manager to deal with Conversations List.
 */
class InboxAgent internal constructor(
    private val repository: InboxRepository,
    private val authenticatedAgent: AuthenticatedAgent
) {
    /**
     * Get the conversations cached in database.
     * @return Stream of [List] OF [ConversationModel] wrapped in a [Optional]
     */
    fun getConversationListFromDatabase(): Flowable<Optional<List<ConversationModel>>> =
        repository.getConversationListFromDatabase()

    /**
     * First emission of the database conversations, or an empty [Optional] if there is none.
     */
    fun getConversationListFromDatabaseSingle(): Single<Optional<List<ConversationModel>>> =
        repository.getConversationListFromDatabase().first(Optional.empty())


    /**
     * Delete and download again the conversations.
     */
    fun getNewConversationList(): Single<Boolean> =
        authenticatedAgent.executeSingleWithSession { repository.getNewConversationList(it.id) }

    /**
     * Loads the next page of conversations.
     */
    fun getMoreConversationList(): Single<Boolean> =
        authenticatedAgent.executeSingleWithSession { repository.getMoreConversationList(it.id) }

    /**
     * Determines whether if the conversations database cache has something already stored.
     */
    fun hasConversationsList(): Single<Optional<Boolean>> = repository.hasConversationsList()

    /**
     * Initialises the conversations list for the current session.
     */
    fun initialiseConversationList(): Single<Boolean> =
        authenticatedAgent.executeSingleWithSession { repository.initialiseConversationList(it.id) }

    /**
     * Checks the cached conversations for the current session.
     */
    fun checkCacheConversations(): Single<Boolean> =
        authenticatedAgent.executeSingleWithSession { repository.checkCacheConversations(it.id) }

    /**
     * Checks the cached conversation with the given id for the current session.
     */
    fun checkCacheConversation(conversationId: String): Single<Boolean> =
        authenticatedAgent.executeSingleWithSession { repository.checkCacheConversation(it.id, conversationId) }
}
