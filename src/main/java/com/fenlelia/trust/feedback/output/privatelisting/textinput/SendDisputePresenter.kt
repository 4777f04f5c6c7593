/*
 * Drives the dispute screen: sendButtonClicked wraps the text in a DisputeRequest, marks the view
 * busy and calls put with the trade token. It keeps the returned id so that cancelRequest can stop
 * the request.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.fenlelia.trust.common.core.util.logger.TrustLogger

class SendDisputePresenter(private val tradeToken: String,
                                    private val dataSourceWrite: DisputeApiDataSourceWrite,
                                    private val trustLogger: TrustLogger,
                                    private val view: SendTextPresenter.Ui) : SendTextPresenter {

    private var ongoingRequestId: String? = null

    override fun sendButtonClicked(text: String) {
        val disputeRequest = DisputeRequest(text)
        view.requestInProgress = true
        ongoingRequestId = dataSourceWrite.put(tradeToken, disputeRequest, {
            view.requestInProgress = false
            // Logs whatever id is held when failure runs, or an empty string when it is null.
            trustLogger.error(msg = "Failed to send dispute",
                extras = mapOf("requestId" to ongoingRequestId.orEmpty(), "tradeToken" to tradeToken), t = it)
            view.listener?.onError()
        }, {
            view.requestInProgress = false
            // Only success sets the completed flag; both outcomes clear requestInProgress.
            view.requestCompletedSuccessfully = true
            view.listener?.onSuccess()
        })

    }

    override fun cancelRequest() {
        // Does nothing without a held id, and clears the id after cancelling, so a second call is
        // a no-op.
        ongoingRequestId?.let {
            dataSourceWrite.cancel(it)
            ongoingRequestId = null
        }
    }
}
