/*
 * Carries a possibly null blocked user id and a blocked flag.
 */
package com.fenlelia.messaging.core.block.data.datasource.dto

class BlockUserDTO(
    val blockedUserId: String?,
    val isBlockedUser: Boolean
)
