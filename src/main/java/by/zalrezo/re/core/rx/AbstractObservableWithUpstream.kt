/*
 * Base for operators that wrap a single upstream ObservableSource, exposing it through source() so
 * RxJava can walk the chain.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.internal.fuseable.HasUpstreamObservableSource

abstract class AbstractObservableWithUpstream<T, U>(
    protected val source: ObservableSource<T>
) : Observable<U>(), HasUpstreamObservableSource<T> {

    override fun source(): ObservableSource<T> = this.source
}
