/*
 * Treats a null Disposable as already disposed, and turns a failing Single into one that never
 * finishes.
 */
package by.zalrezo.re.core.kotlin.extensions

import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun Disposable?.isDisposed(): Boolean = this == null || this.isDisposed

fun <T> Single<T>.ignoreErrors(): Single<T> = onErrorResumeNext { Single.never() }
