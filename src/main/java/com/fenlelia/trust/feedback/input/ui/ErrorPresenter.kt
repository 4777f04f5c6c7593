/*
 * Turns a thrown error into an error screen. The exception type picks the icon, message, button
 * label and button action, and a trace id is shown only for API errors that carry one. After any
 * branch, the separate cancel button is wired to the cancel callback. The screen is driven only
 * through the View interface, with the view and both callbacks supplied by the caller.
 */
package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.common.core.http.ApiException
import com.fenlelia.trust.common.core.repository.datasource.FeedbackAlreadyLeftException
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.api.FeedbackClosedException

class ErrorPresenter(
    val view: View,
    private var retryClicked: () -> Unit,
    private var cancelClicked: () -> Unit
) {

    /**
     * A null throwable falls to the else branch, giving the general retry error with the trace id
     * hidden.
     */
    fun displayError(throwable: Throwable? = null) {
        when(throwable) {
            is FeedbackClosedException -> {
                // Closed feedback cannot be retried, so the main button runs cancelClicked instead
                // of retryClicked.
                view.setData(R.attr.trust_expiredErrorIcon, R.string.trust_error_closed, R.string.trust_return_button, cancelClicked)
                view.setTraceIdVisible(false)
            }
            is ApiException -> {
                view.setData(R.attr.trust_generalErrorIcon, R.string.trust_error_general, R.string.trust_retry_button, retryClicked)
                // Every branch sets trace id visibility explicitly, so an id from an earlier call
                // never stays on screen.
                if (throwable.apiError.traceId != null) {
                    view.setTraceIdVisible(true)
                    view.setTraceId(throwable.apiError.traceId)
                } else {
                    view.setTraceIdVisible(false)
                }
            }
            is FeedbackAlreadyLeftException -> {
                // Feedback that was already left gets the thanks icon and a return button rather
                // than a retry.
                view.setData(R.attr.trust_thanksIcon, R.string.trust_error_review_already_left, R.string.trust_return_button, cancelClicked)
                view.setTraceIdVisible(false)
            }
            else -> {
                view.setData(R.attr.trust_generalErrorIcon, R.string.trust_error_general, R.string.trust_retry_button, retryClicked)
                view.setTraceIdVisible(false)
            }
        }
        // Runs after every branch, so the cancel button always calls cancelClicked whatever the
        // error.
        view.setCancelButtonCallback(cancelClicked)
    }

    interface View {
        fun setTraceIdVisible(visible: Boolean)
        fun setTraceId(traceId: String)
        /**
         * Binds the main button's label and its click action together, so the two always match.
         */
        fun setData(iconResId: Int, messageResId: Int, buttonTextResId: Int, callback: () -> Unit)
        fun setCancelButtonCallback(callback: () -> Unit)
    }
}
