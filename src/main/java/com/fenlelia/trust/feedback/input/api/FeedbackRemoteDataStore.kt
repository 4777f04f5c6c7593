/*
 * Contract for creating a trade remotely from seller, buyer, item and segment ids plus an optional
 * token, title and picture URL, with the result delivered through the failure or success callback.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.common.core.http.CancellableRequest
import com.fenlelia.trust.feedback.input.model.CreateTradeResponseModel

interface FeedbackRemoteDataStore: CancellableRequest {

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
