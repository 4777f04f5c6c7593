package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Reads of single stored conversations, by request or by local id.
 */
interface ConversationDataSource {

    fun getConversationFromDatabase(request: ConversationRequest): Flowable<Optional<ConversationModel>>

    fun getConversationFromDatabase(localConversationId: Long): Flowable<Optional<ConversationModel>>

    fun getConversationSingleFromDatabase(request: ConversationRequest): Single<Optional<ConversationModel>>
}
