/*
 * Checks that UserLeadsRepositoryImpl, with an in-memory cache built on
 * TimestampValidatorSystemTime(60_000L), fetches a second item's leads instead of serving the
 * first item's cached ones. The remote store answers each request with one lead whose user id
 * names the item. Both requests go to the same seller with the same token, so only the item id
 * tells them apart.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.repository.TimestampValidatorSystemTime
import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel
import com.fenlelia.trust.feedback.input.storage.UserLeadsInMemoryCache
import com.fenlelia.trust.feedback.input.util.UserLeadMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class UserLeadsRepositoryImplTest {

    // Buyers of each item, as the server would answer them.
    private val remote = object : UserLeadsRemoteDataStore {
        override fun getUserLeads(authToken: String?, sellerId: String, itemId: String,
                                  failure: (Exception) -> Unit,
                                  success: (List<UserLeadResponseModel>) -> Unit): String? {
            // Success is called before the method returns, so the repository's callback runs
            // inside getUserLeads and the list is filled by the time of the assertion.
            success(listOf(UserLeadResponseModel("buyer-of-$itemId", "Buyer of $itemId", null)))
            return "request-$itemId"
        }

        override fun cancel(requestId: String) = Unit
    }

    // Leads asked for one item and then, within the cache time, for another item give each item's own buyers.
    @Test
    fun anotherItemGetsItsOwnLeads() {
        val repository = UserLeadsRepositoryImpl(UserLeadsInMemoryCache(TimestampValidatorSystemTime(60_000L)), remote, UserLeadMapper())
        val shown = mutableListOf<String>()
        // { throw it } turns any failure the repository reports into a test failure.
        repository.getUserLeads("token", "1002", "501", { throw it }) { leads -> shown += leads.map { it.userId } }
        repository.getUserLeads("token", "1002", "502", { throw it }) { leads -> shown += leads.map { it.userId } }
        assertEquals(listOf("buyer-of-501", "buyer-of-502"), shown)
    }
}
