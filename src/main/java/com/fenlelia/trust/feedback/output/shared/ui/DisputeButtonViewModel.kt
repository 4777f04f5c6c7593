/*
 * Turns trade and dispute state into the dispute button's label and enabled flag.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.privatelisting.Dispute
import com.fenlelia.trust.feedback.output.privatelisting.Trade

class DisputeButtonViewModel(
    val tradeToken: String? = null,
    disputeInProgress: Boolean = false,
    disputeRejected: Boolean = false
) {

    /**
     * Rejection takes precedence: if both flags are true, the rejected label is shown.
     */
    val buttonTextResId: Int =
        if (disputeRejected) R.string.trust_feedback_report_rejected
        else if (disputeInProgress) R.string.trust_feedback_reported
        else R.string.trust_report_feedback

    /**
     * Enabled only when there is neither a pending nor a rejected dispute.
     */
    val buttonEnabled: Boolean = !disputeRejected && !disputeInProgress

    companion object {
        /**
         * A null trade yields a null token. A null dispute counts as no dispute, giving an enabled
         * report button.
         */
        @JvmStatic
        fun fromDataModel(trade: Trade?, dispute: Dispute?) = DisputeButtonViewModel(
            trade?.tradeToken,
            dispute?.pending == true,
            dispute?.rejected == true
        )
    }
}
