/*
 * Kotlin helpers for RxJava: += on a CompositeDisposable, and two operators that run a lambda
 * after dispose or after subscribe, each built on ObservableDoAfterLifecycle with the other action
 * left empty.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}

fun <T> Observable<T>.doAfterDispose(func: () -> Unit): Observable<T> {
    // onAssembly lets any registered assembly hooks see or replace the new operator.
    return RxJavaPlugins.onAssembly<T>(
        ObservableDoAfterLifecycle(
            this,
            Action(func),
            Functions.EMPTY_ACTION
        )
    )
}

fun <T> Observable<T>.doAfterSubscribe(func: () -> Unit): Observable<T> {
    return RxJavaPlugins.onAssembly<T>(
        ObservableDoAfterLifecycle(
            this,
            Functions.EMPTY_ACTION,
            Action(func)
        )
    )
}
