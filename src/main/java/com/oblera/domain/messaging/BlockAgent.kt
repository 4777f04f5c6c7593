package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.repositories.repository.BlockRepository
import com.oblera.domain.messaging.usecases.CloseSession
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

/**
 * Blocks, unblocks and checks a partner for the authenticated session.
 */
@Mockable
open class BlockAgent(private val blockRepository: BlockRepository,
                      private val authenticatedAgent: AuthenticatedAgent) : CloseSession {

    /**
     * Emits true when the partner is blocked afterwards.
     */
    open fun blockUser(partnerId: String): Observable<Boolean> =
        authenticatedAgent.executeWithSession { session -> blockRepository.blockUser(session.id, partnerId) }
            .map { it.isBlockedUser }

    /**
     * Emits true when the partner is no longer blocked afterwards.
     */
    open fun unblockUser(partnerId: String): Observable<Boolean> =
        authenticatedAgent.executeWithSession { session -> blockRepository.unblockUser(session.id, partnerId) }
            .map { !it.isBlockedUser }

    open fun isBlocked(partnerId: String): Observable<Boolean> =
        authenticatedAgent.executeWithSession { session -> blockRepository.isUserBlocked(session.id, partnerId) }
            .map { it.isBlockedUser }

    override fun closeSession() = blockRepository.closeSession()
}
