package com.oblera.domain.messaging.database.dao.message;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

import io.reactivex.Single;

/**
 * Deletes one message by id through the single handler and reports whether deleteMessage returned
 * a count above zero.
 */
public abstract class DeleteMessageDAO {

    public static DeleteMessageDAO create(SingleDatabaseHandler singleDatabaseHandler) {
        return new AutoValue_DeleteMessageDAO(singleDatabaseHandler);
    }

    abstract SingleDatabaseHandler singleDatabaseHandler();

    public Single<Optional<Boolean>> execute(long messageId) {
        // An id that matches nothing yields false rather than an error; for example, a count of 0
        // maps to false and a count of 1 to true.
        return singleDatabaseHandler().executeMessage(messageDAO -> messageDAO.deleteMessage(messageId) > 0);
    }

}
