/*
 * Holds the last user leads list in memory and stamps the time of each put. isValid needs both a
 * stamp that the TimestampValidator accepts and a non-empty list.
 */
package com.fenlelia.trust.feedback.input.storage

import com.fenlelia.trust.common.core.repository.TimestampValidator
import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel

class UserLeadsInMemoryCache (
    private val timestampValidator: TimestampValidator
) : UserLeadsLocalDataStore {

    private var leads: List<UserLeadResponseModel> = emptyList()
    /**
     * Stays 0 until the first put.
     */
    private var lastUpdated: Long = 0

    override fun get(): List<UserLeadResponseModel> {
        return leads
    }

    override fun put(leads: List<UserLeadResponseModel>) {
        this.leads = leads
        lastUpdated = System.currentTimeMillis()
    }

    override fun isValid(): Boolean {
        return timestampValidator.isValid(lastUpdated) && leads.isNotEmpty()
    }
}
