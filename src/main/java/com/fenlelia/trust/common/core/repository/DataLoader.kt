package com.fenlelia.trust.common.core.repository

import com.fenlelia.trust.common.core.config.LoadCallbacks
import com.fenlelia.trust.common.core.http.CanceledException
import io.reactivex.Single

/**
 * DataLoader is a central part of [Trust.Repository], it enables :
 * - to add loading callbacks, getting immediately the existing data, or being notified by the coming one.
 * - to load data asynchronously through its [Repository]
 *
 * DataLoader also give you the possibility to cancel the current loading request.
 */
open class DataLoader<K : Any, V : Any>(private val key: K, val repository: Repository<in K, V>) {
    private var loadedData: V? = null
    private val callbacksList = mutableListOf<LoadCallbacks<in V>>()
    private var ongoingRequestId: String? = null

    /**
     * Add a LoadCallbacks for this loader.
     * If existing data are available (for example fetched by a previous request) [LoadCallbacks.success] is immediately called.
     * [LoadCallbacks.success] and [LoadCallbacks.failure] will be called each time [load] is done or [rxLoad] is performed.
     */
    fun addCallbacks(loadCallbacks: LoadCallbacks<in V>) {
        // Replays the last successful value to a late subscriber before registering it.
        loadedData?.let { loadCallbacks.success(it) }
        callbacksList.add(loadCallbacks)
    }

    fun load() {
        // Cancels any running request first so only one read is in flight per loader.
        cancel()
        // The id is null when a cache answered synchronously, so a later cancel does nothing.
        ongoingRequestId = repository.read(key, failure, success)
    }

    fun rxLoad(): Single<V> {
        return Single.create { emitter ->
            ongoingRequestId = repository.read(
                key,
                { exception ->
                    emitter.onError(exception)
                    // The emitter is notified before the shared callbacks; rxLoad does not cancel
                    // the previous request.
                    failure(exception)
                },
                { value ->
                    emitter.onSuccess(value)
                    success(value)
                }
            )
        }
    }

    /**
     * Cancel the current load request.
     */
    fun cancel() {
        repository.cancel(ongoingRequestId)
        ongoingRequestId = null
    }

    /**
     * Listeners only learn whether the failure was a cancellation, not the exception itself.
     */
    private val failure: (Exception) -> Unit = { exception ->
        val isCanceled = exception is CanceledException
        for (callbacks in callbacksList) {
            callbacks.failure(isCanceled)
        }
        ongoingRequestId = null
    }

    private val success: (V) -> Unit = { data ->
        loadedData = data
        for (callbacks in callbacksList) {
            // Callbacks added during this loop would cause a ConcurrentModificationException.
            callbacks.success(data)
        }
        ongoingRequestId = null
    }
}
