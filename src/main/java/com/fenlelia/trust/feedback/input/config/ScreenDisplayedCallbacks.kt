package com.fenlelia.trust.feedback.input.config

/**
 * Reports which screen the user is seeing, for tracking.
 */
interface ScreenDisplayedCallbacks {

    /**
     * Called when the step [index] is displayed to the user
     */
    fun stepDisplayed(index: Int)

    /**
     * Called when the error is displayed to the user
     */
    fun errorDisplayed()

    /**
     * Called when the thank you message is displayed to the user
     */
    fun thankYouDisplayed()
}
