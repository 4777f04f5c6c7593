/*
 * Trust signals response where rating and reply time are non-null and the user block is nullable.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto

data class TrustSignalsApiResult(
    val rating: RatingApiResult,
    val replyTime: ReplyTimeApiResult,
    val user: UserApiResult?,
)
