/*
 * Observable operator that subscribes to its upstream through a DisposableLambdaObserver,
 * attaching the after-dispose and after-subscribe actions and an empty onSubscribe consumer, so
 * that consumer never aborts the subscription.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

internal class ObservableDoAfterLifecycle<T>(
    upstream: Observable<T>,
    private val onAfterDispose: Action,
    private val onAfterSubscribe: Action
) : AbstractObservableWithUpstream<T, T>(upstream) {

    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(
            DisposableLambdaObserver(observer, Functions.emptyConsumer(), onAfterDispose, onAfterSubscribe)
        )
    }
}
