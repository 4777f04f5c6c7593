/*
 * Gives presenters a coroutine scope on the main dispatcher. terminate first clears the
 * presenter's Rx subscriptions, then cancels every coroutine in the scope.
 */
package com.oblera.domain.messaging.ui.base

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoroutineScopePresenter<T : Presenter.Ui> : Presenter<T>, CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun terminate() {
        super.terminate()
        // Once cancelled, the job cannot be restarted, so coroutines launched in this scope
        // afterwards never run.
        job.cancel()
    }
}
