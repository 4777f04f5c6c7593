/*
 * Caches Observables by string key so callers can reuse a running stream; each stored stream
 * removes its own entry when it errors, completes or is disposed.
 */
package com.oblera.domain.messaging.utils

import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

class SubscriptionPool<T>(private val observers: MutableMap<String, Observable<T>> = ConcurrentHashMap<String, Observable<T>>()) {

    fun add(key: String, observable: Observable<T>): Observable<T> {
        // Any previous entry for the key is dropped, and the wrapped Observable returned here is
        // the one stored, so only subscriptions to it trigger the cleanup.
        if(contains(key)) observers.remove(key)

        return observable
                .doOnError { observers.remove(key) }
                .doOnComplete { observers.remove(key) }
                .doOnDispose { observers.remove(key) }
                .apply { observers[key] = this }
    }

    /**
     * Looks up by the same keys passed to add.
     */
    fun getObservable(url: String): Observable<T>? {
        return observers[url]
    }

    operator fun contains(url: String): Boolean {
        return observers.containsKey(url)
    }

    fun clear() {
        observers.clear()
    }

    companion object {
        fun <T> create() = SubscriptionPool<T>()
    }
}
