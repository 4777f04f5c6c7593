/*
 * Clears the partners table through the single database handler and reports success as an optional
 * true.
 */
package com.oblera.domain.messaging.database.dao.partner;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

import io.reactivex.Single;

public abstract class DeleteAllPartnersDAO {

    public static DeleteAllPartnersDAO create(SingleDatabaseHandler singleDatabaseHandler) {
        return new AutoValue_DeleteAllPartnersDAO(singleDatabaseHandler);
    }

    public Single<Optional<Boolean>> execute() {
        // defer holds back the handler call until subscription, so each subscriber runs its own
        // delete; the deleted row count is dropped in favour of the fixed true.
        return Single.defer(() -> singleDatabaseHandler().executePartner(
                MessagingPartnerDAO::deleteAllPartners).map(integer -> Optional.of(true)));
    }

    abstract SingleDatabaseHandler singleDatabaseHandler();
}
