/*
 * User details in the trust signals response, each field nullable.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto

data class UserApiResult(
    val isVerified: Boolean?,
    val memberSince: String?,
    val location: String?,
)
