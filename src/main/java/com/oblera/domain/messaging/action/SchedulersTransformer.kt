/*
 * Applies threading to RxJava Flowable, Observable and Single streams, so upstream work subscribes
 * on one scheduler and emissions reach downstream on the observe scheduler, both taken from an
 * ExecutionContext. Each one-argument overload uses the context given at construction, while the
 * two-argument overloads take a per-call context instead.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.base.ExecutionContext
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class SchedulersTransformer(val executionContext: ExecutionContext) {

    fun <T> execute(flowable: Flowable<T>): Flowable<T> =
            execute(flowable, executionContext)

    /**
     * subscribeOn decides where subscription and upstream work run whatever its position, but
     * observeOn switches threads only for operators the caller chains after this call.
     */
    fun <T> execute(flowable: Flowable<T>, executionContext: ExecutionContext): Flowable<T> =
            flowable.compose {
                it.subscribeOn(executionContext.subscribeScheduler)
                        .observeOn(executionContext.observeScheduler)
            }

    fun <T> execute(observable: Observable<T>): Observable<T> =
            execute(observable, executionContext)

    fun <T> execute(observable: Observable<T>, executionContext: ExecutionContext): Observable<T> =
            observable.compose {
                it.subscribeOn(executionContext.subscribeScheduler)
                        .observeOn(executionContext.observeScheduler)
            }

    fun <T> execute(single: Single<T>): Single<T> =
            execute(single, executionContext)

    fun <T> execute(single: Single<T>, executionContext: ExecutionContext): Single<T> =
            single.compose {
                it.subscribeOn(executionContext.subscribeScheduler)
                        .observeOn(executionContext.observeScheduler)
            }

    companion object {

        /**
         * Instances made here become the default context for every one-argument execute call.
         */
        fun createIoMainThread(): SchedulersTransformer =
                SchedulersTransformer(ExecutionContext.createIoMainThread())

        fun createIo(): SchedulersTransformer =
                SchedulersTransformer(ExecutionContext.createIo())
    }
}
