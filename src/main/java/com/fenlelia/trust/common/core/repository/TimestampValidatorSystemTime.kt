package com.fenlelia.trust.common.core.repository

/**
 * Check data validation regarding the system time.
 * @param expireTimeMs expiration time from the creation in ms
 */
class TimestampValidatorSystemTime(private val expireTimeMs: Long) : TimestampValidator {
    /**
     * Strict comparison: with expireTimeMs 1000, data stored at 0 is valid at 999 and expired at
     * 1000.
     */
    override fun isValid(timestamp: Long) = getCurrentTimestamp() - timestamp < expireTimeMs
    override fun getCurrentTimestamp() = System.currentTimeMillis()
}
