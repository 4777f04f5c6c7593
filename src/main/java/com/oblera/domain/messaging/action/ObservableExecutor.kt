/*
 * Runs Rx observables through a scheduler transformer and subscribes them with success, error and
 * completion handlers built by a nested builder. Every resulting Disposable is kept in one
 * composite, so clear() cancels them together. Each execute call builds its parameters, falling
 * back to the executor's default error handler when the builder has none. The run then counts as
 * active until its doFinally fires. The count is guarded by the executor's lock, and when it drops
 * back to zero the caller's callback runs.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.base.ExecutionContext

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * This class has been created for executing observables, the main responsibility is to keep track of
 * all the Disposables. A clear() method has been added that should be called when there is a need to dispose all
 * the existing observable.
 *
 * @property onError is the default behaviour on errors
 */
class ObservableExecutor(private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
                         private val transformer: SchedulersTransformer = SchedulersTransformer.createIoMainThread(),
                         private val onError: Consumer<in Throwable> = Consumer {}) {

    // Every factory delegates to the three-argument create; only the first passes a caller error
    // handler, and the others use a no-op Consumer.
    companion object {
        fun create(transformer: SchedulersTransformer, onError: Consumer<in Throwable>) = create(CompositeDisposable(), transformer, onError)

        fun create(transformer: SchedulersTransformer) = create(CompositeDisposable(), transformer, Consumer<Throwable> {})

        fun createIO() = create(CompositeDisposable(), SchedulersTransformer.createIo(), Consumer {})
        fun createIOMainThread() = create(CompositeDisposable(), SchedulersTransformer.createIoMainThread(), Consumer {})

        @JvmOverloads
        fun create(disposable: CompositeDisposable, transformer: SchedulersTransformer,
                   onError: Consumer<in Throwable> = Consumer {}): ObservableExecutor =
            ObservableExecutor(disposable, transformer, onError)

        fun <T> paramBuilder(observable: Observable<T>) = Parameters.builder(observable)
    }


    // Volatile so hasFinished sees changes made under the lock without taking the lock itself.
    @Volatile
    private var numberOfExecutions = 0

    fun executionContext(): ExecutionContext =
        transformer.executionContext

    fun <T> execute(observable: Observable<T>) = execute(Parameters.Builder(observable))

    /**
     * @param callback will be executed if there aren't more executions
     * */
    fun <T> execute(parametersBuilder: Parameters.Builder<T>, callback: () -> Unit = {}): Disposable {

        // The builder's own onError wins, and the executor's default only fills an unset one.
        val parameters = parametersBuilder.build(onError)

        // Incremented before subscribing, so an observable that terminates synchronously still
        // brings the count back to 0 in doFinally and fires the callback.
        synchronized(this) { numberOfExecutions++ }

        // doFinally runs on completion, error or disposal, so the count always drops. With two
        // runs active, the first to finish leaves 1 and skips its callback, and the second reaches
        // 0 and invokes its own callback.
        val disposable = transformer.execute(parameters.observable.doFinally {
            val finished = synchronized(this@ObservableExecutor) { --numberOfExecutions == 0 }
            if (finished)
                callback.invoke()
        }).subscribe(parameters.onSuccess, parameters.onError, parameters.onComplete)

        // Held in the composite so clear() disposes it; it is also returned for disposing this run
        // alone.
        compositeDisposable.add(disposable)

        return disposable
    }

    // The composite disposes everything it holds but stays usable, so later execute calls still
    // work.
    fun clear() {
        this.compositeDisposable.clear()
    }

    fun hasFinished() =
        numberOfExecutions == 0


    // Immutable bundle of the observable and the three handlers handed to subscribe.
    data class Parameters<T>(
        val observable: Observable<T>,
        val onError: Consumer<in Throwable> = Consumer {},
        val onSuccess: Consumer<T> = Consumer {},
        val onComplete: Action = Action { }
    ) {
        // onError is nullable so build can tell an unset handler from a set one.
        class Builder<T>(
            var observable: Observable<T>,
            var onError: Consumer<in Throwable>? = null,
            var onSuccess: Consumer<T> = Consumer {},
            var onComplete: Action = Action {}
        ) {

            fun onError(onError1: Consumer<in Throwable>): Builder<T> {
                this.onError = onError1
                return this
            }

            fun onError(onError1: (Throwable) -> Unit): Builder<T> {
                return this.onError(Consumer { onError1.invoke(it) })
            }

            fun onSuccess(onSuccess1: Consumer<T>) = apply { this.onSuccess = onSuccess1 }

            fun onSuccess(onSuccess1: (T) -> Unit) = this.onSuccess(Consumer { onSuccess1.invoke(it) })

            fun observable(observable1: Observable<T>) = apply { this.observable = observable1 }

            fun onComplete(onComplete1: Action) = apply { this.onComplete = onComplete1 }

            fun build(onError1: Consumer<in Throwable>) =
                Parameters(observable, (this.onError ?: onError1) as Consumer<in Throwable>, onSuccess, onComplete)

            // Sends both outcomes to one handler, as (value, null) on success and (null,
            // throwable) on error, replacing any earlier onSuccess and onError.
            fun onSuccessError(handler: BiConsumer<T?, Throwable?>): Builder<T> {
                onSuccess(Consumer { handler.accept(it, null) })
                return onError(Consumer { handler.accept(null, it) })
            }
        }

        companion object {
            fun <T> builder(observable: Observable<T>) = Builder(observable)

        }
    }


}
