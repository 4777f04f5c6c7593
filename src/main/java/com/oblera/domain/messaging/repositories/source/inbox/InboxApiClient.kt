/*
 * Fetches and changes inbox conversations through a REST API, combining locally stored user,
 * partner and conversation data with remote calls, all as RxJava Observables. Creating a
 * conversation builds a DTO from stored data and the request, maps it to an API request, sends it,
 * runs the response through fetchAds, and then zips the result with the original message and
 * request through the mapper. The list methods differ only in the paging parameters: a fresh load
 * uses no hash, a refresh uses the newest stored conversation's page hash, and a next page uses
 * the user's oldest page hash. Checking conversations sends known server ids and returns the ids
 * the server lists as deleted.
 */
package com.oblera.domain.messaging.repositories.source.inbox


import com.oblera.domain.messaging.database.dao.conversation.GetConversationListDAO
import com.oblera.domain.messaging.database.dao.partner.GetPartnerDAO
import com.oblera.domain.messaging.database.dao.user.GetUserDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.exceptions.ConversationDoesNotExistException
import com.oblera.domain.messaging.model.CreateConversationRequestMapper
import com.oblera.domain.messaging.repositories.mapper.CreateConversationApiMapper
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.model.dto.CreateConversationDTO
import com.oblera.domain.messaging.repositories.model.dto.DeleteConversationDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.FetchAds

import io.reactivex.Observable

/**
 * Implements InboxDataSource by combining the DAOs with inboxApiRest, and passes every list result
 * through fetchAds before emitting it.
 */
internal class InboxApiClient(
    private val userDAO: GetUserDAO,
    private val partnerDAO: GetPartnerDAO,
    internal val inboxApiRest: InboxApiRest,
    private val conversationsListDAO: GetConversationListDAO,
    internal val inboxParametersMapper: InboxParametersMapper,
    private val createConversationRequestMapper: CreateConversationRequestMapper,
    private val mapper: CreateConversationApiMapper,
    private val fetchAds: FetchAds
) : InboxDataSource {

    /**
     * The zipWith partner is a single Observable.just, so zip completes after one pairing and only
     * the first fetchAds emission reaches the mapper together with the message and request.
     */
    override fun createConversation(
        userId: UserId,
        message: MessageModel,
        request: ConversationRequest,
        subject: Subject?
    ): Observable<ConversationMessagesDTO> {
        // When the request's hasNoItemTypeItemIdAndPartnerId flag is set, the method emits an
        // error built from the request, message and subject, and no DAO or network call is made.
        return if (request.hasNoItemTypeItemIdAndPartnerId) {
            Observable.error<ConversationMessagesDTO>(
                ConversationDoesNotExistException.createWrongRequest(
                    request,
                    message,
                    subject
                )
            )
        } else {
            // The builder starts with the stored user if one exists, or empty otherwise. The
            // partner is added only when found; ifPresent's result is discarded and the next map
            // returns the same builder, so the chain continues even when there is no partner.
            userDAO.executeSingle()
                .map { userModelOptional ->
                    userModelOptional.doIf(
                        { userModel -> CreateConversationDTO.builder().user(userModel) },
                        { CreateConversationDTO.builder() })
                }
                .flatMap { createConversationDTOBuilder ->
                    partnerDAO.executeSingle(request)
                        .map { partnerAccountModelOptional ->
                            partnerAccountModelOptional.ifPresent(
                                { partnerAccountModel ->
                                    createConversationDTOBuilder.partner(
                                        partnerAccountModel
                                    )
                                })
                        }
                        .map { createConversationDTOBuilder }
                }
                .map { createConversationDTOBuilder ->
                    createConversationDTOBuilder.itemType(request.itemType)
                        .itemId(request.itemId)
                        .partnerId(request.partnerId)
                        .subject(subject)
                        .message(message)
                        .build()
                }
                .map(createConversationRequestMapper)
                .flatMapObservable { createConversationRequest ->
                    inboxApiRest.createConversation(userId, createConversationRequest)
                }
                .flatMap { response ->
                    fetchAds.executeMessages(
                        listOfNotNull(
                            response
                        )
                    )
                }
                .zipWith(
                    Observable.just(Pair(message, request)),
                    mapper
                )
        }
    }

    /**
     * Passes null hashes and false keep flags so the first page is requested from scratch.
     */
    override fun initialiseConversationList(userId: UserId): Observable<List<ConversationResult>> {
        return inboxApiRest.inboxConversationList(
            userId,
            inboxParametersMapper.apply(null, null, keepOldestUser = false, keepNewest = false)
        )
            .flatMap { inboxApiResult -> fetchAds.execute(inboxApiResult) }
    }

    override fun getNewConversationList(userId: UserId): Observable<List<ConversationResult>> {
        // Refreshes from the newest stored conversation's pageHash with all keep flags true. If no
        // conversation is stored, it falls back to the full initial load instead of emitting
        // nothing.
        return conversationsListDAO.executeNewestConversation()
            .map { conversationModelOptional -> conversationModelOptional to userId }
            .toObservable()
            .flatMap { conversationUserIdPair ->
                conversationUserIdPair.first.getOrNull()?.let { conversation ->
                    inboxApiRest.inboxConversationList(
                        conversationUserIdPair.second,
                        inboxParametersMapper.apply(
                            conversation.pageHash,
                            keepOldestUser = true,
                            keepOldestPage = true,
                            keepNewest = true
                        )
                    )
                        .flatMap { inboxApiResult -> fetchAds.execute(inboxApiResult) }
                }
                    ?: initialiseConversationList(userId)
            }
    }

    override fun getMoreConversationList(userId: UserId): Observable<List<ConversationResult>> {
        // Pages backwards using the stored user's oldestPageHash with the keep flags false. With
        // no stored user it emits an empty list and sends no request.
        return userDAO.executeSingle()
            .map { user -> user to userId }
            .toObservable()
            .flatMap { userPair ->
                userPair.first.getOrNull()?.let { user ->
                    inboxApiRest.inboxConversationList(
                        userPair.second,
                        inboxParametersMapper.apply(
                            user.oldestPageHash, keepOldestUser = false,
                            keepNewest = false, keepOldestPage = false
                        )
                    )
                        .flatMap { inboxApiResult -> fetchAds.execute(inboxApiResult) }
                }
                    ?: Observable.just(listOf())
            }
    }

    /**
     * Without a conversationId nothing is sent and success is reported. With one, only status 204
     * counts as success, so a 200 response maps to false.
     */
    override fun deleteConversation(
        userId: UserId,
        conversationRequest: ConversationRequest,
        bulkRequestId: BulkRequestId?
    ): Observable<DeleteConversationDTO> =
        conversationRequest.conversationId?.let { conversationId ->
            inboxApiRest.deleteConversation(userId, conversationId, bulkRequestId)
                .map { DeleteConversationDTO(it.code() == 204) }
        } ?: Observable.just(DeleteConversationDTO(true))

    override fun checkConversations(userId: UserId): Observable<List<ConversationServerId>> {
        // Reads the stored conversations synchronously, not as a stream. Rows whose server id is
        // null or empty are dropped, and a missing list becomes an empty list, which the private
        // overload turns into an empty result with no request.
        val conversations =
            conversationsListDAO.executeUnsortedConversationListAtomic().getOrNull()?.filter {
                !it?.conversationServerId.isNullOrEmpty()
            }?.mapNotNull { it.conversationServerId } ?: listOf()
        return checkConversations(userId, conversations)
    }

    override fun checkConversation(
        userId: UserId,
        conversationId: ConversationServerId
    ): Observable<List<ConversationServerId>> {
        // An empty id short-circuits to an empty result, so no call is made with a blank id.
        return if (conversationId.isEmpty()) {
            Observable.just(emptyList())
        } else {
            checkConversations(
                userId,
                listOf(conversationId)
            )
        }
    }

    private fun checkConversations(
        userId: UserId,
        conversation: List<ConversationServerId>
    ): Observable<List<ConversationServerId>> {
        // An empty list skips the request. For example, 120 ids produce one request for the first
        // 50, and the other 70 are not checked in this call.
        return if (conversation.isEmpty()) {
            Observable.just(emptyList())
        } else {
            // only the first 50 ids are sent in one check
            inboxApiRest.checkConversations(userId, conversation.take(50))
                .map { it.deleteConversations }

        }
    }
}
