/*
 * Saves a UserModel through either the atomic handler, which gives an Optional at once, or the
 * single handler, which gives it inside a Single.
 */
package com.oblera.domain.messaging.database.dao.user;

import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;
import com.oblera.domain.messaging.database.model.UserModel;

import io.reactivex.Single;

public abstract class UpdateUserDAO {

    public static UpdateUserDAO create(AtomicDatabaseHandler atomicDatabaseHandler,
                                       SingleDatabaseHandler singleDatabaseHandler) {
        return new AutoValue_UpdateUserDAO(atomicDatabaseHandler, singleDatabaseHandler);
    }

    public Optional<UserModel> executeAtomic(UserModel localUser) {
        // The row id from updateUser is dropped and the lambda returns the same localUser it was
        // passed, so callers get back their own object rather than a reloaded row.
        return atomicDatabaseHandler().executeUser(dao -> {
            dao.updateUser(localUser);
            return localUser;
        });
    }

    public Single<Optional<UserModel>> executeSingle(UserModel localUser) {
        return singleDatabaseHandler().executeUser(dao -> {
            dao.updateUser(localUser);
            return localUser;
        });
    }

    abstract AtomicDatabaseHandler atomicDatabaseHandler();

    abstract SingleDatabaseHandler singleDatabaseHandler();

}
