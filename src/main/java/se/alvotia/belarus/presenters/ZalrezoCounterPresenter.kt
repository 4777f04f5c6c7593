package se.alvotia.belarus.presenters

import android.os.Bundle

import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.presenters.CounterPresenter
import com.oblera.domain.messaging.usecases.CountUnreadMessages

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * The app's unread-messages counter over the messaging library's [CountUnreadMessages]: each counter the library
 * reports is shown on the Ui (the library's counter Ui, [CounterPresenter.Ui]), never below 0. Built with
 * [builder] (ObjectLocator.provideCounterPresenter).
 */
class ZalrezoCounterPresenter private constructor(
    private val countUnreadMessages: CountUnreadMessages,
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<ZalrezoCounterPresenter.Ui> {

    override fun initialize(savedState: Bundle?) {
        executeUseCase(countUnreadMessages.execute(), { counter: Long ->
            ui.showUnreadMessagesCounter(counter.coerceAtLeast(0L).toInt())
        }, { Timber.e(it, "ZalrezoCounterPresenter: counter not loaded") })
    }

    override fun terminate() {
        compositeDisposable.clear()
    }

    interface Ui : CounterPresenter.Ui

    class Builder internal constructor(
        private val countUnreadMessages: CountUnreadMessages,
        private val ui: Ui
    ) {
        fun build(): ZalrezoCounterPresenter = ZalrezoCounterPresenter(countUnreadMessages, ui)
    }

    companion object {
        @JvmStatic
        fun builder(countUnreadMessages: CountUnreadMessages, ui: Ui): Builder = Builder(countUnreadMessages, ui)
    }
}
