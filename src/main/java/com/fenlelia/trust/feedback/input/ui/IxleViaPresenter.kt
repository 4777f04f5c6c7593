/*
 * Loads the user leads for one item, lets the user pick one, and creates a trade for the picked
 * buyer. attachView and retry show loading and ask the auth callback for a token, which is passed
 * to loadLeads; its success callback stores the leads and redraws them with the selection checked.
 * The rate button asks for a fresh token and then calls createTrade with selectedUserId. Ids of
 * requests still running are kept so that detachView can cancel them before it drops the view and
 * callback, after which the null-safe view calls draw nothing.
 */
package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.common.core.http.CanceledException
import com.fenlelia.trust.feedback.input.api.FeedbackRepository
import com.fenlelia.trust.feedback.input.api.UserLeadsRepository
import com.fenlelia.trust.feedback.input.config.IxleViaAuthCallback
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel
import com.fenlelia.trust.feedback.input.tracking.TrackerManager
import com.fenlelia.trust.feedback.input.tracking.trackingErrorCode

internal class IxleViaPresenter(
    private var authCallback: IxleViaAuthCallback?,
    private val params: IxleViaParams,
    private var selectedUserId: String?,
    private val userLeadsRepository: UserLeadsRepository,
    private val feedbackRepository: FeedbackRepository,
    private val tracker: TrackerManager
) : IxleViaContract.Presenter {

    private var view: IxleViaContract.View? = null
    private var leads: List<UserLeadViewModel> = emptyList()

    /**
     * Each id is set when a request starts and cleared in both of its callbacks, so a non-null id
     * means that request is still running.
     */
    private var getUserLeadsRequestId: String? = null
    private var createTradeRequestId: String? = null

    init {
        tracker.setupTrackers(params)
    }

    override fun attachView(view: IxleViaContract.View) {
        this.view = view

        this.view?.showLoading()
        // The elvis branch runs when no auth callback is set (or the call yields null), so the
        // screen shows the error instead of staying in loading.
        authCallback?.getAuthToken(this::loadLeads, { hideLoadingAndShowError() })
            ?: hideLoadingAndShowError()
    }

    override fun onAuthCallbackSet(authCallback: IxleViaAuthCallback?) {
        this.authCallback = authCallback
    }

    private fun loadLeads(authToken: String) {
        getUserLeadsRequestId = userLeadsRepository.getUserLeads(
            authToken,
            params.sellerId,
            params.itemId,
            {
                getUserLeadsRequestId = null
                view?.hideLoading()
                view?.showError()
                // A cancel from detachView reaches this callback, but it is left out of error
                // tracking; by then view is null, so nothing is drawn.
                if (it !is CanceledException) {
                    tracker.track { onIxleViaErrorViewed(it.trackingErrorCode()) }
                }
            },
            {
                getUserLeadsRequestId = null
                leads = it
                view?.hideLoading()
                // The button starts enabled only when a user was already chosen, either through
                // the constructor or an earlier onUserSelected.
                if (selectedUserId == null) view?.disableRateButton() else view?.enableRateButton()
                updateSelectedAndShowLeads()
                tracker.track {
                    onIxleViaViewed(it.map(UserLeadViewModel::userId))
                }
            }
        )
    }

    override fun onUserSelected(externalUserId: String) {
        selectedUserId = externalUserId
        updateSelectedAndShowLeads()

        view?.enableRateButton()
    }

    private fun updateSelectedAndShowLeads() {
        if (leads.isNotEmpty()) {
            leads.forEach {
                // This changes the shared lead models in place; with selectedUserId null no entry
                // is checked, and an id matching no lead also leaves all unchecked.
                it.checked = it.userId == selectedUserId
            }
            view?.showLeads(leads)
        } else {
            view?.showEmpty()
        }
    }

    override fun onRetryButtonClicked() {
        view?.hideError()
        view?.showLoading()
        authCallback?.getAuthToken(this::loadLeads, { hideLoadingAndShowError() })
            ?: hideLoadingAndShowError()
    }

    override fun onCloseButtonClicked() {
        view?.cancelEmptyList()
    }

    override fun onRateButtonClicked() {
        view?.showLoading()
        // Each rate click asks for a new token; the lambda's it is that token, and a null
        // selection hides loading with a toast instead of creating a trade.
        authCallback?.getAuthToken(
            { selectedUserId?.let { buyerId ->
                createTrade(it, buyerId)
                tracker.track {
                    onIxleViaConfirmedClicked(buyerId)
                }
                } ?: hideLoadingAndShowToastError() },
            { hideLoadingAndShowToastError() }
        ) ?: view?.showToastError()
    }

    override fun onUserIsNotInListButtonClicked() {
        view?.cancelUserIsNotInList()
        tracker.track { onIxleViaIsNotInListClicked() }
    }

    private fun createTrade(authToken: String, buyerId: String) {
        createTradeRequestId = feedbackRepository.createTrade(
            authToken,
            params.sellerId,
            buyerId,
            params.itemId,
            params.segmentId,
            params.itemTitle,
            params.itemPictureUrl,
            {
                createTradeRequestId = null
                view?.hideLoading()
                view?.showToastError()
            },
            { tradeMetadata ->
                createTradeRequestId = null
                // sellerToken is passed on even when tokens or the token is null; loading is
                // hidden only after the view has it.
                view?.setUserToken(tradeMetadata.tokens?.sellerToken)
                view?.hideLoading()
            }
        )
    }

    private fun hideLoadingAndShowError() {
        view?.hideLoading()
        view?.showError()
    }

    private fun hideLoadingAndShowToastError() {
        view?.hideLoading()
        view?.showToastError()
    }

    override fun detachView() {
        // Only requests still running are canceled, because finished ones have already cleared
        // their ids.
        getUserLeadsRequestId?.let {
            userLeadsRepository.cancel(it)
        }

        createTradeRequestId?.let {
            feedbackRepository.cancel(it)
        }

        authCallback = null
        view = null
    }
}
