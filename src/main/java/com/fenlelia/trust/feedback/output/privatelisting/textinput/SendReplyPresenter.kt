/*
 * Sends a reply comment for one trade token through the write data source, setting the view's
 * in-progress and success flags from the callbacks and notifying the view's listener. The request
 * id that put returns is kept so cancelRequest can cancel it, and a failure is logged with that id
 * and the token.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

import com.fenlelia.trust.common.core.util.logger.TrustLogger

public class SendReplyPresenter(
    private val tradeToken: String,
    private val dataSourceWrite: ReplyApiDataSourceWrite,
    private val trustLogger: TrustLogger,
    private val view: SendTextPresenter.Ui,
) : SendTextPresenter {

    private var ongoingRequestId: String? = null

    override fun sendButtonClicked(text: String) {
        val replyRequest = ReplyRequest(
            comment = text,
        )

        view.requestInProgress = true

        // The id is stored only after put returns, so a failure reported before then logs an empty
        // requestId through orEmpty.
        ongoingRequestId = dataSourceWrite.put(
            token = tradeToken,
            replyRequest = replyRequest,
            failure = { e ->
                view.requestInProgress = false
                trustLogger.error(
                    msg = "Failed to send reply",
                    extras = mapOf(
                        "requestId" to ongoingRequestId.orEmpty(),
                        "tradeToken" to tradeToken,
                    ),
                    t = e,
                )
                view.listener?.onError()
            },
            success = {
                view.requestInProgress = false
                view.requestCompletedSuccessfully = true
                view.listener?.onSuccess()
            },
        )
    }

    override fun cancelRequest() {
        // Clearing the id after cancelling makes a second cancel call do nothing.
        ongoingRequestId?.let {
            dataSourceWrite.cancel(it)
            ongoingRequestId = null
        }
    }
}
