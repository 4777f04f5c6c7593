package com.zenvevel.obfuscated.adapter

import app.zenvevel.state.ZenvevelManager
import app.zenvevel.state.UserRequests
import com.zenvevel.common.exception.ZenvevelInitializationException

object ModelRepositoryFactory : () -> UserRequests {

    override fun invoke(): UserRequests {

//        Check initialization
        if (ZenvevelManager.context == null) {
            // Without a context no UserRequests is built, so callers get the exception instead.
            throw ZenvevelInitializationException()
        }

        // Each call wraps the current user from ZenvevelManager in a new UserRequests.
        return UserRequests(ZenvevelManager.user)

    }

}
