/*
 * Holds a rating count and average, each nullable when absent.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.trustsignals.dto

data class RatingApiResult(
    val amount: Int?,
    val average: Double?,
)
