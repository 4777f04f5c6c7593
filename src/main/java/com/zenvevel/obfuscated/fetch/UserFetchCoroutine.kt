/*
 * Loads a user's roles off the main thread and reports them, or a ZenvevelException, through
 * callbacks.
 */
package com.zenvevel.obfuscated.fetch

import app.zenvevel.view.User
import com.zenvevel.common.exception.ZenvevelException
import app.zenvevel.api.StateApi
import com.zenvevel.obfuscated.continuation.UserGetContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchUser(
    repository: StateApi,
    userId: String,
    onSuccess: (User) -> Unit,
    onError: (ZenvevelException) -> Unit
) {
    try {
        val response = repository.oauth2Api.let {
            withContext(Dispatchers.IO) {
                // Runs the continuation on IO with the withContext scope.
                UserGetContinuation(it, userId).invoke(this)
            }
        }
        // A null response or missing roles yields a user with an empty role list.
        onSuccess(User(userId, response?.attributes?.roles.orEmpty()))
    } catch (exception: ZenvevelException) {
        onError(exception)
    }
}
