package com.oblera.domain.messaging.ui.presenters

import android.os.Bundle

import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.rtm.`in`.RtmNewInMessage
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus
import com.oblera.domain.messaging.ui.actions.RegisterToNotificationHandlerPool
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.addToCompositeDisposable
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.notification.NotificationHandler
import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.usecases.CountUnreadMessages

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Shows the number of unread messages (a badge of the app): the last counter known at once, then
 * the polled counter; a new message (real time or push) reads the counter again. The push is not
 * consumed, so the notification is still shown.
 */
class CounterPresenter(
    private val countUnreadMessages: CountUnreadMessages,
    private val rtmMessageBus: RtmMessageBus,
    private val registerToNotificationHandlerPool: RegisterToNotificationHandlerPool,
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<CounterPresenter.Ui>, NotificationHandler {

    override fun initialize(savedState: Bundle?) {
        registerToNotificationHandlerPool.register(this)
        refreshCounter()
        executeUseCase(countUnreadMessages.scheduledPendingMessages, { showCounter(it) },
            { Timber.e(it, "CounterPresenter: counter not polled") })
        addToCompositeDisposable(
            rtmMessageBus.registerK(RtmNewInMessage::class.java, executionContext.observeScheduler) {
                refreshCounter()
            })
    }

    private fun refreshCounter() {
        executeUseCase(countUnreadMessages.execute().take(1), { showCounter(it) },
            { Timber.e(it, "CounterPresenter: counter not loaded") })
    }

    private fun showCounter(counter: Long) {
        ui.showUnreadMessagesCounter(counter.coerceAtLeast(0L).toInt())
    }

    override fun notify(notification: MessagingNotification): Boolean {
        refreshCounter()
        return false
    }

    override fun terminate() {
        registerToNotificationHandlerPool.unregister(this)
        compositeDisposable.clear()
    }

    interface Ui : Presenter.Ui {
        /**
         * @param counter the unread messages, 0 when there are none
         */
        fun showUnreadMessagesCounter(counter: Int)
    }
}
