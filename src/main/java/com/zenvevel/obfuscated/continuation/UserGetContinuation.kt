package com.zenvevel.obfuscated.continuation

import zenvevel.error.ErrorMapper
import api.model.UserData2
import app.model.ModelApiHolder
import kotlinx.coroutines.CoroutineScope

internal class UserGetContinuation(
    private val service: ModelApiHolder,
    private val userId: String
) : suspend (CoroutineScope) -> UserData2? {

    /**
     * Returns the user's data; any failure, not only HTTP errors, is rethrown through
     * ErrorMapper.
     */
    override suspend fun invoke(p1: CoroutineScope): UserData2? {
        return try {
            service.api.getUser(userId).data
        } catch (httpException: Throwable) {
            // The mapped exception replaces the original, so callers see only what ErrorMapper
            // produces.
            throw ErrorMapper.toException(httpException)
        }
    }

}
