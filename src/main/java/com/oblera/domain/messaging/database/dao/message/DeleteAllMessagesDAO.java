package com.oblera.domain.messaging.database.dao.message;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

import io.reactivex.Single;

/**
 * Deletes every message through the single handler and reports completion as an Optional holding
 * true.
 */
public abstract class DeleteAllMessagesDAO {

    public static DeleteAllMessagesDAO create(SingleDatabaseHandler singleDatabaseHandler) {
        return new AutoValue_DeleteAllMessagesDAO(singleDatabaseHandler);
    }

    abstract SingleDatabaseHandler singleDatabaseHandler();

    public Single<Optional<Boolean>> execute() {
        // defer postpones the handler call until subscription, so each subscribe runs a fresh
        // delete; map ignores the handler's result and always emits true, while an error from the
        // handler propagates instead.
        return Single.defer(() -> singleDatabaseHandler().executeMessage(MessagingMessageDAO::deleteAllMessages)
                .map(map -> Optional.of(true)));
    }

}
