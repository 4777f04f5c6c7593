package com.fenlelia.trust.common.core.repository

/**
 * Interface used by repository to check if the data validation.
 */
interface TimestampValidator {
    /**
     * Methods that takes a timestamp and return true if the data is still valid false else.*/
    fun isValid(timestamp: Long): Boolean

    /**
     * Provide the current timestamp needed to store data.
     */
    fun getCurrentTimestamp(): Long
}
