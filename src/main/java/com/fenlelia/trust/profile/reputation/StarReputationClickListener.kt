package com.fenlelia.trust.profile.reputation

/**
 * Listener for handling click on [StarReputationView] views.
 */
interface StarReputationClickListener {
    /**
     * Called when the user clicks on the reputation information icon.
     */
    fun onInformationIconClicked()
}
