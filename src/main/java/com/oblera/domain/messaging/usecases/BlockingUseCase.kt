/*
 * Wraps the block agent's block, unblock and blocked-status calls so each returns an Observable of
 * Boolean. A null user id, or an agent call that itself returns null, gives a single false without
 * an error.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.BlockAgent
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class BlockingUseCase(private val blockAgent: BlockAgent) {

    open fun blockUser(userId: String?): Observable<Boolean> {
        // A false from a null id looks the same to the caller as a negative agent answer.
        return when (userId) {
            null -> Observable.just(false)
            else -> blockAgent.blockUser(userId) ?: Observable.just(false)
        }
    }

    open fun unblockUser(userId: String?): Observable<Boolean> {
        return when (userId) {
            null -> Observable.just(false)
            else -> blockAgent.unblockUser(userId) ?: Observable.just(false)
        }
    }

    open fun isBlockedUser(userId: String?): Observable<Boolean> {
        return when (userId) {
            null -> Observable.just(false)
            else -> blockAgent.isBlocked(userId) ?: Observable.just(false)
        }
    }
}
