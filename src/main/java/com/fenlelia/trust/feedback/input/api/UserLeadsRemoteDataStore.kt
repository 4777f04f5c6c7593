/*
 * Contract for loading a seller's leads on one item as raw response models, with an optional token
 * and callback results.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.CancellableRequest
import com.fenlelia.trust.feedback.input.model.UserLeadResponseModel

interface UserLeadsRemoteDataStore : CancellableRequest {
    fun getUserLeads(authToken: String?,
                     sellerId: String,
                     itemId: String,
                     failure: (Exception) -> Unit,
                     success: (List<UserLeadResponseModel>) -> Unit): String?
}
