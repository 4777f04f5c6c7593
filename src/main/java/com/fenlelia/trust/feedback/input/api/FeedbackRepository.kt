/*
 * Contract callers use to create a trade with the same arguments and callbacks as the remote
 * store; request cancellation is inherited from CancellableRequest.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.CancellableRequest
import com.fenlelia.trust.feedback.input.model.CreateTradeResponseModel

interface FeedbackRepository: CancellableRequest {

    fun createTrade(authToken: String?,
                    sellerId: String,
                    buyerId: String,
                    itemId: String,
                    segmentId: String,
                    itemTitle: String?,
                    itemPictureUrl: String?,
                    failure: (Exception) -> Unit,
                    success: (CreateTradeResponseModel) -> Unit
    ): String?
}
