package com.oblera.domain.messaging.repositories.source.inbox

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.model.dto.DeleteConversationDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.emptySingleOptional
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

typealias UserId = String
typealias Subject = String
typealias BulkRequestId = String
typealias ConversationServerId = String

/**
 * Every method has a no-op default, so a source overrides only what it supports; unimplemented
 * reads complete empty.
 */
interface InboxDataSource {

    /**
     * Lets a cache store a page of conversations fetched by another source.
     */
    fun populate(conversationList: List<ConversationResult>) {}

    fun populate(dto: ConversationMessagesDTO) {}

    fun populateRemovedConversation(userId: UserId, conversationRequest: ConversationRequest, conversationIsDeleted: Boolean) {}

    fun populateDeleteConversations(conversationIdList: List<ConversationServerId>) {}

    fun getConversationListFromDatabase(): Flowable<Optional<List<ConversationModel>>> = Flowable.empty()

    fun getSingleConversationsListFromDatabase(): Single<Optional<List<ConversationModel>>> = emptySingleOptional()

    fun hasConversationsList(): Single<Optional<Boolean>> = emptySingleOptional()

    fun createConversation(userId: UserId, message: MessageModel, request: ConversationRequest, subject: Subject?): Observable<ConversationMessagesDTO> = Observable.empty()

    fun initialiseConversationList(userId: UserId): Observable<List<ConversationResult>> = Observable.empty()

    fun getNewConversationList(userId: UserId): Observable<List<ConversationResult>> = Observable.empty()

    fun getMoreConversationList(userId: UserId): Observable<List<ConversationResult>> = Observable.empty()

    fun deleteConversation(userId: UserId, conversationRequest: ConversationRequest, bulkRequestId: BulkRequestId?): Observable<DeleteConversationDTO> = Observable.empty()

    fun checkConversations(userId: UserId): Observable<List<ConversationServerId>> = Observable.empty()

    fun checkConversation(userId: UserId, conversationId: ConversationServerId): Observable<List<ConversationServerId>> = Observable.empty()
}
