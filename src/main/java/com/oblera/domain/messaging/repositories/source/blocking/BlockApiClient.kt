/*
 * Adapts a REST interface for blocking users to the reactive BlockDataSource contract. Block and
 * unblock turn a raw HTTP response into a BlockUserDTO for the partner. They map 401 and 403 to
 * login and integration exceptions, and any other failure status to a ProtocolException. The
 * block-status check maps the response body through IsBlockedApiResult and IsBlockedDTOMapper. It
 * treats a 404 error as not blocked.
 */
package com.oblera.domain.messaging.repositories.source.blocking

import com.fenlelia.messaging.core.block.data.datasource.BlockingApiRest
import com.oblera.domain.messaging.exceptions.IntegrationOnGoingException
import com.oblera.domain.messaging.exceptions.LoginRequiredException
import com.oblera.domain.messaging.repositories.mapper.IsBlockedDTOMapper
import com.oblera.domain.messaging.repositories.model.api.IsBlockedApiResult
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Response
import java.net.ProtocolException

@Mockable
class BlockApiClient(
    private val blockingApiRest: BlockingApiRest
) : BlockDataSource {

    companion object {
        const val BLOCK_USER_OK_RESULT_STATUS = 200
        const val CHECK_USER_BLOCKED_NOT_FOUND_STATUS = 404
    }

    override fun blockUser(userId: String, blockedUserId: String): Observable<BlockUserDTO> = blockingApiRest.blockUser(userId, blockedUserId).toObservable().internalProcess(blockedUserId, true)

    override fun unblockUser(userId: String, blockedUserId: String): Observable<BlockUserDTO> = blockingApiRest.unblockUser(userId, blockedUserId).toObservable().internalProcess(blockedUserId, false)

    private fun Observable<Response<Void>>.internalProcess(partnerId: String, isBlockUser: Boolean): Observable<BlockUserDTO> {
        // The response carries no body, so on success the DTO echoes the requested state. For
        // example, a successful unblockUser emits BlockUserDTO(partnerId, false).
        return flatMap {
            when {
                it.isSuccessful -> Observable.just(BlockUserDTO(partnerId, isBlockUser))
                it.code() == 401 -> Observable.error(LoginRequiredException.create())
                it.code() == 403 -> Observable.error(IntegrationOnGoingException.create())
                else -> Observable.error(ProtocolException("Invalid status. expected 200. get: " + it.code()))
            }
        }
    }

    /**
     * Here the call returns a typed body, so Retrofit reports a failure status as an HttpException
     * rather than as a Response.
     */
    override fun isUserBlocked(userId: String, blockedUserId: String): Observable<BlockUserDTO> {
        return blockingApiRest.isBlocked(userId, blockedUserId)
                .toObservable()
                .map { IsBlockedApiResult(it.isBlockedUser, it.userId, it.blockedUserId) }
                .map(IsBlockedDTOMapper())
                .onErrorResumeNext { throwable: Throwable ->
                    // A missing block entry means the user is not blocked
                    if (throwable is HttpException && throwable.code() == CHECK_USER_BLOCKED_NOT_FOUND_STATUS) {
                        Observable.just(BlockUserDTO(blockedUserId, false))
                    } else {
                        // Any other failure, HTTP or not, is passed on unchanged.
                        Observable.error(throwable)
                    }
                }
    }

}
