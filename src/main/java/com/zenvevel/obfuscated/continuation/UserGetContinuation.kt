package com.zenvevel.obfuscated.continuation

import zenvevel.error.ErrorMapper
import com.zenvevel.common.web.service.UserServiceImpl
import com.zenvevel.obfuscated.model.ModelInfo
import kotlinx.coroutines.CoroutineScope

class UserGetContinuation(
    private val service: UserServiceImpl,
    private val userId: String
) : suspend CoroutineScope.() -> List<ModelInfo> {

    /**
     * Returns the user's model list; any failure, not only HTTP errors, is rethrown through
     * ErrorMapper.
     */
    override suspend fun invoke(p1: CoroutineScope): List<ModelInfo> {
        return try {
            service.api.getUser(userId).data
        } catch (httpException: Throwable) {
            // The mapped exception replaces the original, so callers see only what ErrorMapper
            // produces.
            throw ErrorMapper.map(httpException)
        }
    }

}
