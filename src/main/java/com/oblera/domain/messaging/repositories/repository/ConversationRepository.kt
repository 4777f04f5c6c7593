/*
 * Reads conversations by request or by local id. The two Flowable reads go straight to the single
 * injected conversationDataSource and skip the list. The Single read runs through the repository
 * pattern over the whole dataSources list.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.source.ConversationDataSource
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Flowable
import io.reactivex.Single

@Mockable
open class ConversationRepository(
    private val dataSources: List<ConversationDataSource>,
    private val conversationDataSource: ConversationDataSource,
    private val repositoryPattern: MessagingRepositoryPattern
) {

    open fun getConversationFromDatabase(request: ConversationRequest): Flowable<Optional<ConversationModel>> =
        conversationDataSource.getConversationFromDatabase(request)

    open fun getConversationFromDatabase(localConversationId: Long): Flowable<Optional<ConversationModel>> =
        conversationDataSource.getConversationFromDatabase(localConversationId)

    /**
     * Each source's Single is converted to an Observable to fit the lambda that executeSingleQuery
     * takes. The caller gets back one Single of Optional<ConversationModel>.
     */
    open fun getConversationSingleFromDatabase(request: ConversationRequest): Single<Optional<ConversationModel>> =
        repositoryPattern.executeSingleQuery(dataSources) {
            it.getConversationSingleFromDatabase(request).toObservable()
        }
}
