/*
 * Defines the block data-source contract with no-op defaults, so an implementation overrides only
 * what it serves. populate ignores its data, and each query completes empty without emitting.
 */
package com.oblera.domain.messaging.repositories.source.blocking

import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.oblera.domain.messaging.usecases.CloseSession
import io.reactivex.Observable

interface BlockDataSource : CloseSession {

    fun populate(blockUserDTO: BlockUserDTO) {
        // Nothing by default
    }

    fun blockUser(userId: String, blockedUserId: String): Observable<BlockUserDTO> = Observable.empty()

    fun isUserBlocked(userId: String, blockedUserId: String): Observable<BlockUserDTO> = Observable.empty()

    fun unblockUser(userId: String, blockedUserId: String): Observable<BlockUserDTO> = Observable.empty()

}
