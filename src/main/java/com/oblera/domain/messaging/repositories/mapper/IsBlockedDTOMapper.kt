/*
 * Copies the blocked user id and the is-blocked flag from the API result into a BlockUserDTO, in
 * that order.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.repositories.model.api.IsBlockedApiResult
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import io.reactivex.functions.Function

class IsBlockedDTOMapper : Function<IsBlockedApiResult, BlockUserDTO> {
    override fun apply(isBlockedApiResult: IsBlockedApiResult): BlockUserDTO {
        return BlockUserDTO(isBlockedApiResult.blockedUserId, isBlockedApiResult.isBlockedUser)
    }
}
