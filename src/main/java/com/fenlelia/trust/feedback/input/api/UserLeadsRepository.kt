/*
 * Contract callers use to get a seller's leads on one item, delivered as mapped UserLeadViewModel
 * objects.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.CancellableRequest
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel

interface UserLeadsRepository : CancellableRequest {
    fun getUserLeads(authToken: String?,
                     sellerId: String,
                     itemId: String,
                     failure: (Exception) -> Unit,
                     success: (List<UserLeadViewModel>) -> Unit): String?
}
