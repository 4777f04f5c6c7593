/*
 * Reads partner records through three database handlers, each giving a different result shape: a
 * plain Optional from the atomic handler, a Single from the single handler and a Flowable from the
 * flowable handler. The two request-based methods pass a ConversationRequest to the extractor
 * together with a pair of lambdas, one looking up by conversation id and one by partner id, and
 * the extractor decides which of them runs. The other methods skip the extractor and query
 * directly by a local database id, a user id string or a conversation id. Every query runs inside
 * the handler's executePartner call, which hands the lambda the partner DAO.
 */
package com.oblera.domain.messaging.database.dao.partner

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import com.oblera.domain.messaging.repositories.source.OptionalExtractorCallback
import com.oblera.domain.messaging.repositories.source.SingleOptionalExtractorCallback

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class GetPartnerDAO constructor (
        private val singleDatabaseHandler: SingleDatabaseHandler,
        private val flowableDatabaseHandler: FlowableDatabaseHandler,
        private val atomicDatabaseHandler: AtomicDatabaseHandler,
        private val extractor: ConversationRequestExtractor) {

    fun executeAtomic(request: ConversationRequest): Optional<PartnerModel> {
        // The second lambda ignores its first two arguments and uses only the third as the partner
        // id; the method returns whatever Optional the extractor produces from the lambda it
        // picks.
        return extractor.execute(request, OptionalExtractorCallback.create<PartnerModel>(
                { id -> atomicDatabaseHandler.executePartner { partnerAtomicDao -> partnerAtomicDao.getPartnerFromConversationId(id) } },
                { _, _, id -> atomicDatabaseHandler.executePartner { partnerAtomicDao -> partnerAtomicDao.getPartnerFromPartnerId(id) } })
        )
    }

    /**
     * This makes the same two-way choice as executeAtomic, but each branch goes through the single
     * handler and yields a Single.
     */
    fun executeSingle(request: ConversationRequest): Single<Optional<PartnerModel>> {
        return extractor.execute(request, SingleOptionalExtractorCallback.create<PartnerModel>(
                { id -> singleDatabaseHandler.executePartnerSingle { partnerAtomicDao -> partnerAtomicDao.getPartnerSingleFromConversationId(id) } },
                { _, _, id -> singleDatabaseHandler.executePartnerSingle { partnerAtomicDao -> partnerAtomicDao.getPartnerSingleFromPartnerId(id) } })
        )
    }

    fun executeSingleFromLocalDatabaseId(userId: Long) : Single<Optional<PartnerModel>>{
        return singleDatabaseHandler.executePartnerSingle {
            it.getPartnerSingleFromLocalDatabaseId(userId)
        }
    }

    fun executeFlowable(userId : String): Flowable<Optional<PartnerModel>>{
        return flowableDatabaseHandler.executePartner {
            it.getPartnerFlowable(userId)
        }
    }

    fun getPartnerFromConversationId(conversationId : Long): Flowable<Optional<PartnerModel>>{
        return flowableDatabaseHandler.executePartner{
            it.getPartnerFromConversationId(conversationId)
        }
    }

    /**
     * This overload is chosen when the argument is a String rather than a Long; it queries by
     * conversation server id and converts the Flowable to an Observable.
     */
    fun getPartnerFromConversationId(conversationServerId : String): Observable<Optional<PartnerModel>>{
        return flowableDatabaseHandler.executePartner{
            it.getPartnerFlowableFromConversationId(conversationServerId)
        }.toObservable()
    }
}
