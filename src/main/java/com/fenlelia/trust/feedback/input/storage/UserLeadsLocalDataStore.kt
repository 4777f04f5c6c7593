package com.fenlelia.trust.feedback.input.storage

import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel

/**
 * Cache of the user leads list, which an implementation may keep only in memory and lose with the
 * process.
 */
interface UserLeadsLocalDataStore {
    /**
     * Gets a list of [UserLeadResponseModel] from the cache.
     *
     */
    fun get(): List<UserLeadResponseModel>

    /**
     * Stores the given leads in the cache.
     *
     * @param leads User leads list
     */
    fun put(leads: List<UserLeadResponseModel>)

    /**
     * Checks if cached value is still valid or not.
     *
     * Validity is based on TTL of the cached [UserLeadResponseModel].
     */
    fun isValid(): Boolean
}
