package com.oblera.domain.messaging.ui.base

import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.baseui.error.ErrorUI

import io.reactivex.disposables.CompositeDisposable
import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.baseui.error.DefaultErrorFactory
import com.oblera.baseui.error.ErrorFactory
import com.oblera.baseui.error.UiError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Presenters hold their Rx subscriptions in compositeDisposable.
 */
interface Presenter<T : Presenter.Ui> : BasePresenter {
    val compositeDisposable: CompositeDisposable
    val ui: T
    val executionContext: ExecutionContext

    interface Ui : ErrorUI {
        // A view without an error display of its own (a list row) leaves generic errors unshown.
        override fun showGenericError(uiError: UiError) {}
    }

    /**
     * Terminating clears pending subscriptions, so no results reach the UI after termination.
     */
    override fun terminate() {
        clearPendingSubscriptions()
    }
}

/**
 * Always returns a freshly created DefaultErrorFactory; the presenter is not consulted.
 */
private fun <T : Presenter.Ui> Presenter<T>.errorFactory(): ErrorFactory = DefaultErrorFactory()

/**
 * Clears the composite disposable and the pending subscriptions of the executors.
 */
fun <T : Presenter.Ui> Presenter<T>.clearPendingSubscriptions() {
    // The executors register their subscriptions in compositeDisposable, so this also disposes
    // the pending subscriptions of executors made by earlier executeUseCase calls.
    compositeDisposable.clear()
}

/**
 * Notify error happening. The error is shown on the ui unless it is consumed.
 */
private fun <T : Presenter.Ui>
        /**
         * Shared default error path: logs the throwable, turns it into a UiError and shows it on
         * the ui unless consumed.
         */
        Presenter<T>.notifyError(): Consumer<Throwable> =
        Consumer<Throwable> { error ->
            Timber.e(error, "showErrorInternal: ")
            // A new DefaultErrorFactory is created for every error, because errorFactory() builds
            // one on each call.
            val uiError = errorFactory().create(error)
            // The generic error is shown only when consumeError reports the error as not handled.
            if (!consumeError(uiError)) {
                ui.showGenericError(uiError)
            }
        }

/**
 * Always returns false, so every error reaching notifyError is shown through ui.showGenericError.
 */
private fun <T : Presenter.Ui> Presenter<T>.consumeError(error: UiError) = false

/**
 * Add disposable to composite disposable if it's not null.
 *
 * @param disposable a disposable
 */
fun <T : Presenter.Ui> Presenter<T>.addToCompositeDisposable(disposable: Disposable?) = disposable
        ?.let { d -> compositeDisposable.add(d) }

/**
 * Each call builds a new SingleExecutor around the current executionContext; it is given
 * compositeDisposable, so its subscriptions are released through compositeDisposable.clear(). The
 * error callback routes failures to notifyError.
 */
private fun <T : Presenter.Ui> Presenter<T>.singleExecutor() =
        SingleExecutor(
                SchedulersTransformer(executionContext),
                { t: Throwable -> notifyError().accept(t) },
                compositeDisposable
        )

/**
 * Like the single executor, this one is given compositeDisposable, so its subscriptions can be
 * released through compositeDisposable.clear().
 */
private fun <T : Presenter.Ui> Presenter<T>.observableExecutor() =
        ObservableExecutor.create(compositeDisposable, SchedulersTransformer(executionContext), notifyError())

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>,
        onNext: Consumer<O>
): Disposable {
    // subscribeOn affects upstream subscription wherever it sits in the chain, so the use case
    // still runs on the subscribe scheduler while results are delivered on the observe scheduler.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onNext, notifyError())
    // Registering the subscription lets clearPendingSubscriptions dispose it; the same disposable
    // is also returned so the caller can dispose it earlier on its own.
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>,
        onNext: (O) -> Unit
): Disposable = executeUseCase(useCase, Consumer(onNext))

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Maybe<O>,
        onNext: Consumer<O>
): Disposable {
    // For a Maybe that completes empty, onNext is never called and no error is reported, so
    // callers get no signal for the empty case.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onNext, notifyError())
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Caller-supplied onError replaces notifyError, so nothing is logged or shown on the ui by this
 * overload.
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Maybe<O>,
        onNext: (O) -> Unit,
        onError: (Throwable) -> Unit
): Disposable {
    // Empty completion of the Maybe invokes neither callback.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(Consumer(onNext), Consumer(onError))
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Maybe<O>,
        onNext: (O) -> Unit
): Disposable = executeUseCase(useCase, Consumer(onNext))


/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the single is observed on observe scheduler.
 *
 * @param parameters the parameter object with everything needed for this method.
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        parameters: SingleExecutor.Parameters<O>
) = singleExecutor().execute(parameters)

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the single is observed on observe scheduler.
 *
 * @param single the use case
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        single: Single<O>
) = singleExecutor().execute(single)

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the single is observed on observe scheduler.
 *
 * @param single the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        single: Single<O>,
        onNext: (O) -> Unit
) = singleExecutor().execute(SingleExecutor.paramBuilderK(single, onNext))

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the single is observed on observe scheduler.
 *
 * @param single the use case
 * @param onNext the callback to be called on a successful result
 * @param onError the callback to be called on error result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        single: Single<O>,
        onNext: (O) -> Unit,
        onError: (Throwable) -> Unit
) = singleExecutor().execute(SingleExecutor.paramBuilderK(single, onNext, onError))

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on observe scheduler.
 *
 * @param parameters the parameter object with everything needed for this method.
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        parameters: ObservableExecutor.Parameters.Builder<O>
) = observableExecutor().execute(parameters)

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on observe scheduler.
 *
 * @param useCase the use case
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>
) = observableExecutor().execute(useCase)

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param onError the callback to be called on error result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>,
        onNext: (O) -> Unit,
        onError: (Throwable) -> Unit
) = executeUseCase(useCase, Consumer<O>(onNext), Consumer<Throwable>(onError))

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the observable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param onError the callback to be called on error result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>,
        onNext: Consumer<O>,
        onError: Consumer<Throwable>
): Disposable {
    // Errors go only to the given onError; the default logging and generic ui error are bypassed.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onNext, onError)
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * onComplete runs on the observe scheduler after the last item; it is not called when the stream
 * ends with an error.
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Observable<O>,
        onNext: Consumer<O>,
        onError: Consumer<Throwable>,
        onComplete: Action
): Disposable {
    // Subscribed and registered like the other overloads, so clearing the composite disposable
    // stops both items and the completion callback.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onNext, onError, onComplete)
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the completable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onComplete the callback to be called on completion
 * @param onError the callback to be called on error result
 * @param T this Presenter
 */
fun <T : Presenter.Ui> Presenter<T>.executeUseCase(
        useCase: Completable,
        onComplete: Action,
        onError: Consumer<Throwable>
): Disposable {
    // Completable has no items; only one of onComplete or onError is ever called.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onComplete, onError)
    // Added so a completion still pending when subscriptions are cleared is dropped instead of
    // reaching the ui.
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the completable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onComplete the callback to be called on completion
 * @param onError the callback to be called on error result
 * @param T this Presenter
 */
fun <T : Presenter.Ui> Presenter<T>.executeUseCase(
        useCase: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
) = executeUseCase(useCase, Action(onComplete), Consumer(onError))

/**
 * Use case must run in a background thread using a subscribe scheduler of executionContext,
 * and the flowable is observed on view scheduler.
 *
 * @param useCase the use case
 * @param onNext the callback to be called on a successful result
 * @param T this Presenter
 * @param O result type
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Flowable<O>,
        onNext: Consumer<O>
): Disposable = executeUseCase(useCase, onNext, notifyError())

/**
 * Execute the use case.
 *
 * @param useCase Use case to execute
 * @param onNext Action to perform on next result
 * @param T This presenter
 * @param O Type of result
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCaseK(
        useCase: Flowable<O>,
        onNext: (O) -> Unit
) = executeUseCase(useCase, Consumer<O>(onNext), notifyError())

/**
 * Execute the use case.
 *
 * @param useCase Use case to execute
 * @param onNext Action to perform on next result
 * @param onError Action to perform on error
 * @param T This presenter
 * @param O Type of result
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Flowable<O>,
        onNext: Consumer<O>,
        onError: Consumer<Throwable>
): Disposable {
    // Subscribing a Flowable through subscribe(onNext, onError) requests unbounded items, so
    // backpressure is not limited here.
    val subscription = useCase
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(onNext, onError)
    // Disposing the returned subscription also cancels the upstream Flowable.
    addToCompositeDisposable(subscription)
    return subscription
}

/**
 * Execute the use case.
 *
 * @param useCase Use case to execute
 * @param onNext Action to perform on next result
 * @param onError Action to perform on error
 * @param T This presenter
 * @param O Type of result
 */
fun <T : Presenter.Ui, O> Presenter<T>.executeUseCase(
        useCase: Flowable<O>,
        onNext: (O) -> Unit,
        onError: (Throwable) -> Unit
) = executeUseCase(useCase, Consumer<O>(onNext), Consumer<Throwable>(onError))
