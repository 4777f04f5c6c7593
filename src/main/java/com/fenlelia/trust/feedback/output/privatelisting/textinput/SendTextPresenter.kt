/*
 * Presenter receives send and cancel actions; it reports progress and outcome through the Ui's
 * flags and listener.
 */
package com.fenlelia.trust.feedback.output.privatelisting.textinput

public interface SendTextPresenter {
    public fun sendButtonClicked(text: String)
    public fun cancelRequest()

    public interface Ui {
        public var listener: TrustSendTextView.Listener?
        public var requestInProgress: Boolean
        public var requestCompletedSuccessfully: Boolean
    }
}
