package com.zenvevel.obfuscated.adapter

import app.zenvevel.state.ZenvevelManager
import app.zenvevel.state.UserActions
import com.zenvevel.common.exception.ZenvevelInitializationException

object SessionRepositoryFactory : () -> UserActions {

    override fun invoke(): UserActions {

//        Check initialization
        if (ZenvevelManager.context == null) {
            // Without a context no UserActions is built, so callers get the exception instead.
            throw ZenvevelInitializationException()
        }

        // Each call wraps the current user from ZenvevelManager in a new UserActions.
        return UserActions(ZenvevelManager.user)

    }

}
