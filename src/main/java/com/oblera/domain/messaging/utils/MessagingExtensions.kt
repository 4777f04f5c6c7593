/*
 * Extension and top-level helpers for the messaging domain: null-tolerant emptiness and null
 * checks, shortcuts that wrap values in RxJava sources or in Optional, null guards for
 * multi-argument calls, and small I/O and string utilities. Every function is stateless and works
 * only on its arguments and receiver, so the helpers can be called in any order.
 */
package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.base.Optional
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext
import com.oblera.domain.messaging.model.IntegrationProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.io.File
import java.io.InputStream

fun List<IntegrationProvider>.filterByName(integrationName: String?) = this.firstOrNull { it.name == integrationName }

/**
 * Scans each context's action list in order and returns true at the first action whose
 * integrationName matches; `return@forEach` only skips to the next action, and an empty list gives
 * false.
 */
fun List<IntegrationContext>.containsIntegrationName(integrationName: String): Boolean {
    forEach { context ->
        context.integrationActionList.forEach { action ->
            if (action.integrationName == integrationName) return true
            else return@forEach
        }
    }
    return false
}

val CharSequence?.isEmpty
    get() = this == null || this.isEmpty()

val CharSequence?.isNotEmpty
    get() = !this.isEmpty

val Map<*, *>?.isEmpty
    get() = this == null || this.isEmpty()

val Map<*, *>?.isNotEmpty
    get() = !this.isEmpty

/**
 * The JVM name keeps this from clashing with the top-level isNull(obj), which would otherwise
 * compile to the same static signature.
 */
@JvmName("isNullReceiver")
fun Any?.isNull() = this == null

@JvmName("isNotNullReceiver")
fun Any?.isNotNull() = !this.isNull()

fun isNull(obj: Any?) = obj.isNull()

fun isNotNull(obj: Any?) = obj.isNotNull()

val <T> Collection<T>?.isNotEmpty
    get() = this != null && this.isNotEmpty()

fun <T> T.optional(): Optional<T> = Optional.ofNullable(this)

fun <T> T.observable(): Observable<T> = Observable.just(this)

/**
 * Routes parameters.observable through the receiver's execute and subscribes with the three
 * callbacks; the caller must keep the returned Disposable to stop the subscription.
 */
fun <T> SchedulersTransformer.execute(parameters: ObservableExecutor.Parameters<T>): Disposable =
    execute(parameters.observable)
            .subscribe(parameters.onSuccess, parameters.onError, parameters.onComplete)

/**
 * Adapts a Kotlin lambda to RxJava's BiFunction; nothing is emitted until both sources have
 * emitted once, then each new item from either source is combined with the other's latest value.
 */
inline fun <T1 : Any, T2 : Any, R : Any> combineLatest(source1: ObservableSource<T1>, source2: ObservableSource<T2>, crossinline function: (T1, T2) -> R) = Observable.combineLatest(source1, source2, BiFunction<T1, T2, R> { t1, t2 -> function(t1, t2) })

fun <A : Any, B: Any, R> letNotNull(a: A?, b: B?, transform: (A, B) -> R): R? {
    // The transform runs only when every argument is non-null; otherwise the result is null, the
    // same value a transform could return itself.
    return if(a == null || b == null) null else transform(a, b)
}

fun <A : Any, B: Any, C : Any, R> letNotNull(a: A?, b: B?, c: C?, transform: (A, B, C) -> R): R? {
    return if(a == null || b == null || c == null) null else transform(a, b, c)
}

/**
 * A null receiver does nothing and creates no file; otherwise the file is truncated, filled in
 * reads of up to 1024 bytes until read returns -1, and both streams are closed by use.
 */
fun InputStream?.copyInputStreamToFile(file: File) {
    // Copy InputStream to the file
    this?.use { input ->
        file.outputStream().use { fileOut ->
            val buffer = ByteArray(1024)
            var bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                fileOut.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
            fileOut.flush()
        }
    }
}

fun extractUserIdFromJid(jid: String?): String {
    // The greedy group keeps everything before the last underscore that precedes the '@':
    // "ann_b_x9@host" gives "ann_b". A string with no match is returned unchanged, and a null jid
    // becomes "null" through the template.
    return "$jid".replace(Regex("(.*)_[0-9a-zA-Z-]*@.*"), "$1")
}

fun<T> emptyFlowableOptional() = Optional.emptyFlowable<T>()

fun<T> emptySingleOptional() = Optional.emptySingle<T>()

fun<T> emptyObservableOptional() = Optional.emptyObservable<T>()

fun<T> emptyOptional() = Optional.empty<T>()

fun<T> singleOptional(item: T) = Single.just(item.optional())
fun<T> flowableOptional(item: T) = Flowable.just(item.optional())

fun<T> singleJust(item: T) = Single.just(item)
fun<T> observableJust(item: T) = Observable.just(item)
fun<T> flowableJust(item: T) = Flowable.just(item)

fun<T> observableEmpty() = Observable.empty<T>()
