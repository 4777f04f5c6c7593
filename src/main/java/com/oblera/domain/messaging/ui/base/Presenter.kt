package com.oblera.domain.messaging.ui.base

import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.ui.base.error.ErrorUI

import io.reactivex.disposables.CompositeDisposable

/**
 * Presenters hold their Rx subscriptions in compositeDisposable.
 */
interface Presenter<T : Presenter.Ui> : BasePresenter {
    val compositeDisposable: CompositeDisposable
    val ui: T
    val executionContext: ExecutionContext

    interface Ui : ErrorUI

    /**
     * Terminating clears pending subscriptions, so no results reach the UI after termination.
     */
    override fun terminate() {
        clearPendingSubscriptions(this)
    }
}
