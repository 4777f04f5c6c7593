/*
 * Reads the stored user through one of two handlers, each given the same selector that picks the
 * user from the value the handler passes in. executeSingle wraps the result in an Rx Single, while
 * executeAtomic returns it directly.
 */
package com.oblera.domain.messaging.database.dao.user

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.UserModel

import io.reactivex.Single

class GetUserDAO(val atomicDatabaseHandler: AtomicDatabaseHandler,
                 val singleDatabaseHandler: SingleDatabaseHandler
) {
    fun executeSingle(): Single<Optional<UserModel>> {
        return singleDatabaseHandler.executeUser { it.user }
    }

    fun executeAtomic(): Optional<UserModel> {
        return atomicDatabaseHandler.executeUser { it.user }
    }

}
