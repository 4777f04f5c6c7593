/*
 * Each lookup forwards its argument to GetPartnerDAO and returns the DAO's result, wrapped in
 * Optional, as is. Every member is open, so a subclass can replace any lookup.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.partner.GetPartnerDAO
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Partners are only stored locally, so every lookup reads the database.
 */
@Mockable
open class PartnerRepository(private val getPartnerDAO: GetPartnerDAO) {

    companion object {
        @JvmStatic
        fun create(getPartnerDAO: GetPartnerDAO) = PartnerRepository(getPartnerDAO)
    }

    open fun getSinglePartner(request: ConversationRequest): Single<Optional<PartnerModel>> =
        getPartnerDAO.executeSingle(request)

    /**
     * Looks up by the Long userId instead of by a request or a recipient id.
     */
    open fun getSinglePartnerFromLocalDatabaseId(userId: Long): Single<Optional<PartnerModel>> =
        getPartnerDAO.executeSingleFromLocalDatabaseId(userId)

    open fun getPartner(recipientId: String): Flowable<Optional<PartnerModel>> =
        getPartnerDAO.executeFlowable(recipientId)

    /**
     * The two overloads differ by key type: a Long conversationId yields a Flowable, and a String
     * conversationServerId yields an Observable. The argument type therefore picks both the DAO
     * call and the stream type.
     */
    open fun getPartnerFromConversationId(conversationId: Long): Flowable<Optional<PartnerModel>> =
        getPartnerDAO.getPartnerFromConversationId(conversationId)

    open fun getPartnerFromConversationId(conversationServerId: String): Observable<Optional<PartnerModel>> =
        getPartnerDAO.getPartnerFromConversationId(conversationServerId)
}
