package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.fenlelia.trust.common.core.util.logger.TrustLogger

/**
 * Drives a dispute screen: shows progress, sends the text, and reports the outcome to the view
 * listener.
 */
class SendDisputePresenter(private val tradeToken: String,
                                    private val dataSourceWrite: DisputeApiDataSourceWrite,
                                    private val trustLogger: TrustLogger,
                                    private val view: SendTextPresenter.Ui) : SendTextPresenter {

    private var ongoingRequestId: String? = null

    /**
     * Each click starts a new request and overwrites the stored id.
     */
    override fun sendButtonClicked(text: String) {
        val disputeRequest = DisputeRequest(text)
        view.setRequestInProgress(true)
        ongoingRequestId = dataSourceWrite.put(tradeToken, disputeRequest, {
            view.setRequestInProgress(false)
            // Reads ongoingRequestId when the error fires, so a later click or a cancel can change
            // the logged value.
            trustLogger.error(message = "Failed to send dispute",
                data = mapOf("requestId" to ongoingRequestId, "tradeToken" to tradeToken), throwable = it)
            view.listener?.onError()
        }, {
            view.setRequestInProgress(false)
            view.setRequestCompletedSuccessfully(true)
            view.listener?.onSuccess()
        })

    }

    /**
     * Clears the id after cancelling so a second call does nothing.
     */
    override fun cancelRequest() {
        ongoingRequestId?.let {
            dataSourceWrite.cancel(it)
            ongoingRequestId = null
        }
    }
}
