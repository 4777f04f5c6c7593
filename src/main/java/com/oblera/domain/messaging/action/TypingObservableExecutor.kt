/*
 * Runs observables through a scheduler transformer and tracks one live subscription per (partner,
 * item) pair, so callers can ask whether typing for a pair has finished or cancel it. execute
 * subscribes, adds the disposable to a shared CompositeDisposable and records it in a map under
 * the pair. doFinally removes that entry when the stream terminates or is disposed, and
 * clearTyping removes it directly.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.base.ExecutionContext

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TypingObservableExecutor(
      private val transformer: SchedulersTransformer,
      private val onError: (Throwable) -> Unit = {},
      internal val compositeDisposable: CompositeDisposable = CompositeDisposable()) {

    // A null item is its own key. A second execute for the same key overwrites the stored
    // disposable without disposing the earlier one.
    private val hashMap: MutableMap<Pair<String, String?>, Disposable> = hashMapOf()

    fun executionContext(): ExecutionContext = transformer.executionContext

    fun <T> execute(parameters: Parameters<T>, partner: String, item: String?): Disposable {
        val observable = parameters.observable
              .doFinally {
                  // The finishing subscription's entry for this pair is removed from the map.
                  hashMap.remove(Pair(partner, item))
              }

        val onSuccess = parameters.onSuccess
        // The per-call handler wins over the constructor's, which does nothing unless one is
        // passed in.
        val onError = parameters.onError ?: this.onError
        val disposable = transformer.execute(observable).subscribe({ onSuccess(it) }, { onError(it) })
        // Because the composite is internal, its owner can dispose every running subscription at
        // once.
        compositeDisposable.add(disposable)
        hashMap[Pair(partner, item)] = disposable
        return disposable
    }

    fun clearTyping(pair: Pair<String, String?>) {
        // Removing from the composite also disposes the subscription, and the map entry is removed,
        // so hasFinishedTyping reports true.
        hashMap.remove(pair)?.let { compositeDisposable.remove(it) }
    }

    fun hasFinishedTyping(pair: Pair<String, String?>): Boolean {
        // Also true for a pair that was never executed.
        return !hashMap.contains(pair)
    }

    data class Parameters<T>(val observable: Observable<T>,
                             val onError: ((Throwable) -> Unit)? = null,
                             val onSuccess: (T) -> Unit = {}) {

        // Adapts RxJava Consumer callbacks to Kotlin function types.
        constructor(observable: Observable<T>,
                    onError: Consumer<Throwable>,
                    onSuccess: Consumer<T>)
              : this(observable, { onError.accept(it) }, { onSuccess.accept(it) })
    }

    companion object {
        /**
         * Uses the IO scheduler transformer, the no-op default error handler and a fresh
         * composite.
         */
        fun createIO(): TypingObservableExecutor {
            return TypingObservableExecutor(SchedulersTransformer.createIo())
        }

        fun <T> paramBuilder(observable: Observable<T>) = Parameters(observable)

        fun <T> paramBuilder(observable: Observable<T>,
                             onSuccess: Consumer<T>,
                             onError: Consumer<Throwable>) = Parameters(observable, onError, onSuccess)

        /**
         * onError stays null, so execute falls back to the executor's own handler.
         */
        fun <T> paramBuilder(observable: Observable<T>,
                             onSuccess: Consumer<T>) = Parameters(observable, null, { onSuccess.accept(it) })
    }
}
