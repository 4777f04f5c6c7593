/*
 * Wraps reply time as one nullable, already localized string.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto

data class ReplyTimeApiResult(
    val localized: String?,
)
