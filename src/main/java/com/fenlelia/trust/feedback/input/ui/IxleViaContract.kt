package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.feedback.input.config.IxleViaAuthCallback
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel

/**
 * Defines the split between the pick-buyer screen and its presenter. The presenter decides what to
 * show; the view only renders state and reports clicks.
 */
interface IxleViaContract {

    interface Presenter {

        /**
         * Called from the View's onViewCreated.
         */
        fun attachView(view: View)

        /**
         * Called from the View's onDestroyView.
         */
        fun detachView()

        /**
         * Called when the auth callback is set on the view after the Presenter was created.
         */
        fun onAuthCallbackSet(authCallback: IxleViaAuthCallback?)

        /**
         * Receives the external id of the lead that was tapped in the list.
         */
        fun onUserSelected(externalUserId: String)
        fun onRetryButtonClicked()
        fun onUserIsNotInListButtonClicked()
        fun onRateButtonClicked()
        fun onCloseButtonClicked()
    }

    interface View {

        fun showLoading()
        fun hideLoading()

        fun showLeads(leads: List<UserLeadViewModel>)
        fun showError()
        fun hideError()
        fun showToastError()
        fun showEmpty()
        fun enableRateButton()
        fun disableRateButton()

        /**
         * operation completed, we got a user token
         */
        fun setUserToken(userToken: String?)
        fun cancelEmptyList()
        fun cancelUserIsNotInList()
    }
}
