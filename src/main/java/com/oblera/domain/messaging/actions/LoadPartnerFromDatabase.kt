/*
 * Exposes PartnerAgent partner lookups, by string id, by ConversationRequest or by local database
 * id, in the Flowable, Single or Observable form each caller needs; every method only delegates
 * and holds no state.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.PartnerAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class LoadPartnerFromDatabase(private val partnerAgent: PartnerAgent) {

    fun execute(partnerId: String): Flowable<Optional<PartnerModel>> {
        return partnerAgent.getPartner(partnerId)
    }

    fun executeSingle(request: ConversationRequest): Single<Optional<PartnerModel>> {
        return partnerAgent.getSinglePartner(request)
    }

    fun executeSingleFromLocalDatabaseId(partnerId: Long): Single<Optional<PartnerModel>> {
        return partnerAgent.getSinglePartnerFromLocalDatabaseId(partnerId)
    }

    fun executeObservableFromLocalDatabaseId(partnerId: Long): Observable<Optional<PartnerModel>> {
        // toObservable emits the one Optional, then completes.
        return partnerAgent.getSinglePartnerFromLocalDatabaseId(partnerId).toObservable()
    }

    /**
     * A non-null partnerId picks the streaming getPartner lookup; a null one falls back to a
     * lookup by conversationId.
     */
    fun executeObservable(request: ConversationRequest): Observable<Optional<PartnerModel>> {
        return request.partnerId
            ?.let {
                partnerAgent.getPartner(it).toObservable()
            } ?: partnerAgent.getPartnerFromConversationId(request.conversationId)
    }
}
