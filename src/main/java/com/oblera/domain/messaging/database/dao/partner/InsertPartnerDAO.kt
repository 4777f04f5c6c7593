/*
 * Inserts a partner and reads the stored record back, either at once through the atomic handler or
 * as a Single through the single handler; both methods run the same insert-then-read lambda on the
 * partner DAO.
 */
package com.oblera.domain.messaging.database.dao.partner

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.PartnerModel

import io.reactivex.Single

class InsertPartnerDAO constructor(val atomicDatabaseHandler: AtomicDatabaseHandler,
                                   val singleDatabaseHandler: SingleDatabaseHandler){
    fun executeAtomic(partnerModel: PartnerModel): Optional<PartnerModel> {
        return atomicDatabaseHandler.executePartner {
            // The value that insertPartner returns is passed straight to getPartner, so the read
            // follows the insert within one handler call; if getPartner yields null, the !! throws
            // a NullPointerException.
            it.getPartner(it.insertPartner(partnerModel))!!
        }
    }

    fun executeSingle(partnerModel: PartnerModel): Single<Optional<PartnerModel>> {
        return singleDatabaseHandler.executePartner {
            it.getPartner(it.insertPartner(partnerModel))!!
        }
    }
}
