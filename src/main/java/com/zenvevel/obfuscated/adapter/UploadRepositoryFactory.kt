package com.zenvevel.obfuscated.adapter

import app.zenvevel.state.ZenvevelManager
import app.zenvevel.state.UserState
import com.zenvevel.common.exception.ZenvevelInitializationException

object UploadRepositoryFactory : () -> UserState {

    override fun invoke(): UserState {

//        Check initialization
        if (ZenvevelManager.context == null) {
            // Without a context no UserState is built, so callers get the exception instead.
            throw ZenvevelInitializationException()
        }

        // Each call wraps the current user from ZenvevelManager in a new UserState.
        return UserState(ZenvevelManager.user)

    }

}
