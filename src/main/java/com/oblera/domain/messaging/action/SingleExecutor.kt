/*
 * Subscribes RxJava Singles on the schedulers that a SchedulersTransformer supplies, and keeps
 * every resulting Disposable in one CompositeDisposable so that clear() can cancel them together.
 * Callers wrap a Single and its handlers in Parameters, either through the companion builders or
 * directly, and then pass that to execute(). When the bundle has no error handler, the
 * executor-wide onError is used. A counter of in-flight executions goes up on each execute and
 * down in doFinally, and the optional callback runs when that count drops back to zero.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.base.ExecutionContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SingleExecutor(
    private val transformer: SchedulersTransformer,
    private val onError: (e: Throwable) -> Unit = {},
    internal val compositeDisposable: CompositeDisposable = CompositeDisposable()
) {

    companion object {

        fun createIO() = SingleExecutor(transformer = SchedulersTransformer.createIo())

        @JvmOverloads
        fun createIOMainThread(onError: (e: Throwable) -> Unit = {}) =
            SingleExecutor(transformer = SchedulersTransformer.createIoMainThread(),
                onError = onError
            )

        /**
         * The onError here is null, so execute() falls back to the executor's own onError, and
         * success values are ignored.
         */
        @JvmOverloads
        fun <T> paramBuilder(single: Single<T>) =
            Parameters(single, null, {})

        @JvmOverloads
        fun <T> paramBuilder(
            single: Single<T>,
            onSuccess: Consumer<T>,
            onError: Consumer<Throwable>
        ) =
            Parameters(single, { onError.accept(it) }, { onSuccess.accept(it) })

        @JvmOverloads
        fun <T> paramBuilderK(
            single: Single<T>,
            onSuccess: (t: T) -> Unit,
            onError: (t: Throwable) -> Unit
        ) =
            Parameters(single, onError, onSuccess)

        /**
         * The null onError means failures reach the executor-wide handler.
         */
        @JvmOverloads
        fun <T> paramBuilder(
            single: Single<T>,
            onSuccess: Consumer<T>
        ) =
            Parameters<T>(single, null, { onSuccess.accept(it) })

        @JvmOverloads
        fun <T> paramBuilderK(
            single: Single<T>,
            onSuccess: (t: T) -> Unit
        ) =
            paramBuilder(single, Consumer { onSuccess(it) })

        /**
         * Success values are discarded, and only the given error handler sees failures.
         */
        @JvmOverloads
        fun <T> paramBuilderWithError(single: Single<T>, onError: Consumer<Throwable>) =
            Parameters<T>(single, { onError.accept(it) }, {})

        @JvmOverloads
        fun <T> paramBuilderWithErrorK(single: Single<T>, onError: (t: Throwable) -> Unit) =
            Parameters<T>(single, { onError(it) }, {})
    }

    data class Parameters<T> constructor(
        /**
         * The single to subscribe
         */
        val single: Single<T>,
        /**
         * On error that will retrieve the Throwable
         */
        val onError: ((e: Throwable) -> Unit)? = null,
        /**
         * Retrieve the response (T) when the single is successful
         */
        val onSuccess: (t: T) -> Unit = {}
    ) {

        // This constructor adapts Java Consumers; its onError is never null, so the executor-wide
        // fallback never applies.
        constructor(
            single: Single<T>,
            onError: Consumer<Throwable>,
            onSuccess: Consumer<T>
        ) : this(
            single,
            { throwable: Throwable -> onError.accept(throwable) },
            { t: T -> onSuccess.accept(t) })
    }

    // Holds the number of subscriptions whose doFinally has not yet run; it is changed only under
    // synchronized(this).
    @Volatile
    private var numberOfExecutions = 0

    /**
     * Return the current Execution context
     */
    fun executionContext() = transformer.executionContext

    // Passes the executor's own onError explicitly, so this overload behaves the same as leaving
    // the handler null.
    @JvmOverloads
    fun <T> execute(single: Single<T>) = execute(Parameters(single, onError))

    /**
     * Execute with the given parameters.
     */
    fun <T> execute(
        parameters: Parameters<T>,
        callback: () -> Unit = {}
    ): Disposable {
        // The count is raised before subscribing. For example, two executes give 2; the first
        // finish leaves 1 with no callback, and the second reaches 0 and fires it.
        synchronized(this) { ++numberOfExecutions }
        return transformer
            .execute(
                parameters.single.doFinally {
                    // doFinally also runs on disposal, so clear() brings the count down as well.
                    val finished = synchronized(this) { --numberOfExecutions == 0 }
                    if (finished) callback()
                }
            )
            .subscribe(
                { t: T -> parameters.onSuccess(t) },
                { throwable: Throwable -> (parameters.onError ?: onError)(throwable) }
            ).also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Unsubscribe all executing subscribers
     */
    fun clear() {
        // clear(), unlike dispose(), leaves the container usable for later executes.
        compositeDisposable.clear()
    }

    /**
     * Indicates if the current executions are done
     */
    fun hasFinished() = numberOfExecutions == 0
}
