/*
 * Observer that forwards events unchanged from an upstream source to a downstream observer while
 * running hooks around the subscription. The onSubscribe consumer runs first and can abort the
 * subscription, afterSubscribe runs once downstream holds this observer as its Disposable, and
 * afterDispose runs on each dispose call; errors from these two hooks go to RxJavaPlugins.onError.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.plugins.RxJavaPlugins

internal class DisposableLambdaObserver<T>(
    private val downstream: Observer<in T>,
    private val onSubscribe: Consumer<in Disposable>,
    private val afterDispose: Action,
    private val afterSubscribe: Action
) : Observer<T>, Disposable {

    /**
     * Null until a valid onSubscribe; set to DISPOSED when the onSubscribe consumer throws, which
     * then silences onComplete and reroutes onError to the plugins.
     */
    private var upstream: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        try {
            onSubscribe.accept(d)
        } catch (t: Throwable) {
            // When the consumer throws, the upstream is disposed and downstream receives
            // onSubscribe plus onError through EmptyDisposable.
            Exceptions.throwIfFatal(t)
            d.dispose()
            this.upstream = DisposableHelper.DISPOSED
            EmptyDisposable.error(t, downstream)
            return
        }

        // validate rejects a second onSubscribe, disposing the new Disposable.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d
            downstream.onSubscribe(this)
            try {
                afterSubscribe.run()
            } catch (t: Throwable) {
                Exceptions.throwIfFatal(t)
                RxJavaPlugins.onError(t)
            }
        }
    }

    override fun onNext(t: T & Any) {
        downstream.onNext(t)
    }

    override fun onError(t: Throwable) {
        if (upstream !== DisposableHelper.DISPOSED) {
            downstream.onError(t)
        } else {
            RxJavaPlugins.onError(t)
        }
    }

    override fun onComplete() {
        if (upstream !== DisposableHelper.DISPOSED) {
            downstream.onComplete()
        }
    }

    override fun dispose() {
        upstream?.dispose()
        try {
            afterDispose.run()
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            RxJavaPlugins.onError(t)
        }
    }

    /**
     * Counts as disposed before any upstream arrives.
     */
    override fun isDisposed(): Boolean = upstream?.isDisposed ?: true
}
