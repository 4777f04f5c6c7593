package by.zalrezo.subscriptions.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.ktx.networkResult
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import by.zalrezo.subscriptions.backend.model.SubscriptionsResponse
import app.result.valueOrNull
import javax.inject.Inject
import result.Result2

open class SubscriptionsRepository @Inject constructor(
    private val subscriptionsApi: SubscriptionsApi,
    private val dispatchersProvider: DispatcherProvider,
) {

    open suspend fun follow(userId: String): Result<Unit> {
        val request = mapOf("account_id" to userId)
        val result = subscriptionsApi.follow(request)
        // A backend error passes through as is; any other outcome, success or not, is handled in
        // the run block below.
        val exception = result.exceptionOrNull() as? ZalrezoBackendException
            ?: run {
                // A present value means the call succeeded, so this returns from follow directly
                // rather than from the run block.
                result.valueOrNull()?.let { return Result.success(Unit) }
                // A failure with no exception at all still becomes a ZalrezoBackendException, so the
                // code check below always has an object to read.
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
        // This error code counts as success
        if (exception.code == "UFL0203") return Result.success(Unit)
        // The caller gets the underlying cause, not the backend exception wrapper.
        return Result.failure(exception.cause)
    }

    open suspend fun unfollow(userId: String): Result<Unit> {
        val request = mapOf("account_id" to userId)
        val result = subscriptionsApi.unfollow(request)
        val exception = result.exceptionOrNull() as? ZalrezoBackendException
            ?: run {
                result.valueOrNull()?.let { return Result.success(Unit) }
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
        // This error code counts as success
        if (exception.code == "UFL0204") return Result.success(Unit)
        return Result.failure(exception.cause)
    }

    /**
     * A null nextPage is passed to the API unchanged.
     */
    suspend fun getFollowings(nextPage: Long?): Result2<SubscriptionsResponse> =
        networkResult(dispatchersProvider.io) {
            subscriptionsApi.subscriptions(nextPage)
        }

    suspend fun getFollowingsCount(): Result2<Int> =
        networkResult(dispatchersProvider.io) {
            subscriptionsApi.subscriptionsCount().followings
        }

    companion object
}
