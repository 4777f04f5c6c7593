/*
 * Writes PartnerModel changes through one of two handlers: executeAtomic returns its result
 * straight away from the atomic handler, while executeSingle hands back the same update wrapped in
 * a Single from the single handler.
 */
package com.oblera.domain.messaging.database.dao.partner;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;
import com.oblera.domain.messaging.database.model.PartnerModel;

import io.reactivex.Single;

public abstract class UpdatePartnerDAO {

    public static UpdatePartnerDAO create(AtomicDatabaseHandler atomicDatabaseHandler,
                                          SingleDatabaseHandler singleDatabaseHandler) {
        return new AutoValue_UpdatePartnerDAO(atomicDatabaseHandler, singleDatabaseHandler);
    }

    public Optional<PartnerModel> executeAtomic(PartnerModel partner) {
        // The lambda ignores the row count from updatePartner and yields the partner it was given,
        // so the result carries the caller's own object whatever count the update reports.
        return atomicDatabaseHandler().executePartner(dao -> {
            dao.updatePartner(partner);
            return partner;
        });
    }

    public Single<Optional<PartnerModel>> executeSingle(PartnerModel partner) {
        return singleDatabaseHandler().executePartner(dao -> {
            dao.updatePartner(partner);
            return partner;
        });
    }

    public void markAsBlocked(String partnerId, boolean blocked) {
        atomicDatabaseHandler().executePartner(
                dao -> dao.markAsBlocked(partnerId, blocked)
        );
    }

    abstract AtomicDatabaseHandler atomicDatabaseHandler();

    abstract SingleDatabaseHandler singleDatabaseHandler();
}
