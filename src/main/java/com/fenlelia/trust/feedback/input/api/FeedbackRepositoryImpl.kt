/*
 * Implements FeedbackRepository by passing every createTrade argument and both callbacks unchanged
 * to the injected FeedbackRemoteDataStore and returning whatever it returns. No caching, mapping
 * or checking of input happens here.
 */
package com.fenlelia.trust.feedback.input.api

import com.fenlelia.trust.feedback.input.model.CreateTradeResponseModel

class FeedbackRepositoryImpl (

    private val remoteDataStore: FeedbackRemoteDataStore

) : FeedbackRepository {

    override fun createTrade(authToken: String?,
                             sellerId: String,
                             buyerId: String,
                             itemId: String,
                             segmentId: String,
                             itemTitle: String?,
                             itemPictureUrl: String?,
                             failure: (Exception) -> Unit,
                             success: (CreateTradeResponseModel) -> Unit
    ): String? =
            remoteDataStore.createTrade(authToken,
                        sellerId,
                        buyerId,
                        itemId,
                        segmentId,
                        itemTitle,
                        itemPictureUrl,
                        failure,
                        success)

    /**
     * Cancellation goes to the same remote store that ran createTrade, so ids it handed out reach
     * the component that issued them.
     */
    override fun cancel(requestId: String) = remoteDataStore.cancel(requestId)

}
