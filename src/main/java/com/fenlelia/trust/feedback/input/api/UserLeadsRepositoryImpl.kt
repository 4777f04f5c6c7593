/*
 * Serves a seller's leads on an item from a local store when possible and from the remote store
 * otherwise, converting response models to view models with UserLeadMapper. A remote success is
 * stored locally and its request key remembered, so repeating that request can be answered locally
 * while the store reports itself valid.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel
import com.fenlelia.trust.feedback.input.storage.UserLeadsLocalDataStore
import com.fenlelia.trust.feedback.input.util.UserLeadMapper

class UserLeadsRepositoryImpl(
        private val userLeadsLocalDataStore: UserLeadsLocalDataStore,
        private val userLeadsRemoteDataStore: UserLeadsRemoteDataStore,
        private val mapper: UserLeadMapper
) : UserLeadsRepository {

    // The token, seller and item the cached leads were loaded for.
    private var cachedRequest: List<String?>? = null

    override fun getUserLeads(authToken: String?,
                              sellerId: String,
                              itemId: String,
                              failure: (Exception) -> Unit,
                              success: (List<UserLeadViewModel>) -> Unit): String? {
        // A valid local copy loaded for the same token, seller and item answers synchronously.
        // The remote call runs otherwise.
        val request = listOf(authToken, sellerId, itemId)
        // Lists compare element by element, so a null token matches only a null token. Example:
        // after a success for (t, s1, i1), the same call returns null and passes the stored leads,
        // while (t, s1, i2) goes remote.
        return if (request == cachedRequest && userLeadsLocalDataStore.isValid()) {
            success.invoke(mapper.map(userLeadsLocalDataStore.get()))
            null
        } else {
            userLeadsRemoteDataStore.getUserLeads(authToken, sellerId, itemId, failure) { it: List<UserLeadResponseModel> ->
                userLeadsLocalDataStore.put(it)
                cachedRequest = request
                success.invoke(mapper.map(it))
            }
        }
    }

    override fun cancel(requestId: String) = userLeadsRemoteDataStore.cancel(requestId)
}
