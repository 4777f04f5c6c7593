package com.fenlelia.trust.feedback.input.config

/**
 * Outcomes of the buyer picker, one picked user or one of two cancel reasons.
 */
interface IxleViaFinishCallback {
    /**
     * Called when the user is picked in the list
     */
    fun onUserPicked(userToken: String)

    /**
     * Called when the buyers list is empty
     */
    fun onEmptyListCancelled()

    /**
     * Called when the user was not in the buyers list
     */
    fun onUserIsNotInListCancelled()
}
