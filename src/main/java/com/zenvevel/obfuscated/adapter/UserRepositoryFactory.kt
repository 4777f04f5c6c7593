package com.zenvevel.obfuscated.adapter

import app.zenvevel.state.ZenvevelManager
import app.zenvevel.state.ModelLoader
import com.zenvevel.common.exception.ZenvevelInitializationException

object UserRepositoryFactory : () -> ModelLoader {

    override fun invoke(): ModelLoader {

//        Check initialization
        if (ZenvevelManager.context == null) {
            // Without a context no ModelLoader is built, so callers get the exception instead.
            throw ZenvevelInitializationException()
        }

        // Each call wraps the current user from ZenvevelManager in a new ModelLoader.
        return ModelLoader(ZenvevelManager.user)

    }

}
