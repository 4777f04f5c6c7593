package com.fenlelia.trust.feedback.input.config

/**
 * Host hooks for the end of the input flow, from the completed state or a cancel.
 */
interface FinishCallbacks {

    /**
     * Called when the primary button is clicked at completed state
     */
    fun onCompletedPrimaryButtonClicked()

    /**
     * Called when the secondary button is clicked at completed state
     */
    fun onCompletedSecondaryButtonClicked()

    /**
     * Called when the flow is cancelled
     */
    fun onCancelled()
}
