/*
 * Loads an advert through the interactor and passes the result to a handler that runs with this
 * instance as receiver, so it can build a Stream that folds several one-shot sources into
 * successive states.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.AdvertAVInteractor
import by.zalrezo.re.core.kotlin.Optional
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AdvertStream<T : Any> @Inject constructor(
        private val advertAVInteractor: AdvertAVInteractor
) {

    fun loadAdvert(id: Long, isFromMc: Boolean, handler: AdvertStream<T>.(AdvertAVInteractor.Result) -> Observable<T>): Observable<T> {
        return advertAVInteractor.getAVAdvert(id, isFromMc)
                .toObservable()
                .flatMap {
                    handler(this@AdvertStream, it)
                }
    }

    fun createStream(initialValue: T, dataSources:  List<Single<out Optional<*>>>): Stream {
        return Stream(
                initialValue = initialValue,
                dataSources = dataSources
        )
    }

    inner class Stream(private val initialValue: T, private val dataSources:  List<Single<out Optional<*>>>)  {
        fun scan(
                func: (T, Optional<out Any?>) -> T
        ): Observable<T> {
            val observables = dataSources.map { it.toObservable() }
            // Merge emits each source's value as it completes, not in list order, and scan emits
            // initialValue first, then one folded state per value.
            return Observable.merge(observables)
                    .scan(initialValue) {
                        acc, optional -> func(acc, optional)
                    }
        }
    }
}
